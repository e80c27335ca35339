/*
 * Holds one indicator point's width and colour as observable Compose State values.
 */
package ru.telvotia.esys.android.core.content.common

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class IndicatorPointAnimatedState(
    val width: State<Dp>,
    val color: State<Color>,
)
