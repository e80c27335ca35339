/*
 * Creates remembered SurfaceDelegate instances. The no-argument overload gives scale 1,
 * translation 0, alpha 1 and a rounded0dp shape. The shape overload keeps those defaults but uses
 * the given shape. The vararg overload wraps whatever getter lambdas the caller passes.
 */
@file:JvmName("SurfaceDelegateKt")

package ru.telvotia.esys.android.common.material.surface

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.telvotia.esys.android.common.app.AppShapes

@Composable
fun rememberSurfaceDelegate(): SurfaceDelegate {
    // The Unit key never changes, so this delegate is built once and kept while the call stays in
    // the composition.
    return remember(key1 = Unit) {
        RememberedSurfaceDelegate(
            scaleXProvider = { 1f },
            scaleYProvider = { 1f },
            translationXProvider = { 0f },
            translationYProvider = { 0f },
            alphaProvider = { 1f },
            shapeProvider = { AppShapes.rounded0dp }
        )
    }
}

@Composable
fun rememberSurfaceDelegate(shape: CornerBasedShape): SurfaceDelegate {
    // A new delegate is built only when the shape is not equal to the previous one.
    return remember(key1 = shape) {
        RememberedSurfaceDelegate(
            scaleXProvider = { 1f },
            scaleYProvider = { 1f },
            translationXProvider = { 0f },
            translationYProvider = { 0f },
            alphaProvider = { 1f },
            shapeProvider = { shape }
        )
    }
}

@Composable
fun rememberSurfaceDelegate(
    vararg keys: Any?,
    getScaleX: () -> Float = { 1f },
    getScaleY: () -> Float = { 1f },
    getTranslationX: () -> Float = { 0f },
    getTranslationY: () -> Float = { 0f },
    getAlpha: () -> Float = { 1f },
    getShape: () -> CornerBasedShape = { AppShapes.rounded0dp },
): SurfaceDelegate {
    // Lambdas are captured only when the keys change, so new lambdas passed in a later
    // recomposition are ignored. They should read state, or their inputs should be passed as keys.
    return remember(*keys) {
        RememberedSurfaceDelegate(
            scaleXProvider = getScaleX,
            scaleYProvider = getScaleY,
            translationXProvider = getTranslationX,
            translationYProvider = getTranslationY,
            alphaProvider = getAlpha,
            shapeProvider = getShape
        )
    }
}
