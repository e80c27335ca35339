/*
 * Groups the animated states of an indicator's points in a list.
 */
package ru.telvotia.esys.android.core.content.common

data class IndicatorAnimatedState(
    val data: List<IndicatorPointAnimatedState>,
)
