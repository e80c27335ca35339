/*
 * Tells the floating hint whether it should show its active state.
 */
package ru.telvotia.esys.android.common.field.hint

import androidx.compose.runtime.Stable

@Stable
interface FloatHintDelegate {

    val hintActive: Boolean

}
