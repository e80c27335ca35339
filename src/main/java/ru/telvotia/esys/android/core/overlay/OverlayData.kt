/*
 * Overlay content, tagged with the id used to replace or remove it.
 */
package ru.telvotia.esys.android.core.overlay

import androidx.compose.runtime.Composable

class OverlayData(
    val source: Int,
    val content: @Composable () -> Unit
)
