/*
 * Declares a composable that takes an integer, a maximum number, a text style and a tint.
 */
package ru.telvotia.esys.android.core.field.rollingNumber

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextStyle

@Composable
fun SingleNumberElement(
    int: Int,
    maxNumber: Long,
    style: TextStyle,
    tint: ColorProducer,
) {
}
