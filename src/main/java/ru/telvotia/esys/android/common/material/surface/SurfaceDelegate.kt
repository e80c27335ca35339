/*
 * Exposes scale, translation, alpha and a corner-based shape as read-only properties.
 */
package ru.telvotia.esys.android.common.material.surface

import androidx.compose.foundation.shape.CornerBasedShape

interface SurfaceDelegate {
    val scaleX: Float
    val scaleY: Float
    val translationX: Float
    val translationY: Float
    val alpha: Float
    val shape: CornerBasedShape
}
