/*
 * Sets a clip range and a looping flag; a null bound leaves that side unclipped.
 */
package ru.telvotia.esys.android.common.animation.lottie

data class Frame(
    val start: Int?,
    val end: Int?,
    val repeat: Boolean
)
