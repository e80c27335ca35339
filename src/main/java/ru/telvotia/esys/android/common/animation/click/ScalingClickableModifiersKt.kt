/*
 * Modifier extensions that make an element clickable with a shrink-and-fade press effect instead
 * of a ripple. Each builds a ScalingClickableProvider, whose animation value is 0 at rest and 1
 * when pressed. That value is mapped to scale and alpha, either through graphicsLayer or through a
 * surface delegate. Clicks reach the delegate by two routes: the clickable callback, only when
 * TalkBack is on, and the provider's press-and-release tracking.
 */
package ru.telvotia.esys.android.common.animation.click

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.utils.isTalkBackEnabled

/**
 * At full press progress 1, scale becomes 1 - 0.05 = 0.95.
 */
private const val SCALE_DECREASE = 0.05F

/**
 * At full press, alpha becomes 1 - 0.1 = 0.9; at half progress 0.5 it is 0.95.
 */
private const val ALPHA_DECREASE = 0.1F

/**
 * Uses the caller's interaction source; the provider keeps the one given on first composition even
 * if a different one is passed later.
 */
fun Modifier.scalingClickable(
    interactionSource: MutableInteractionSource,
    delegate: ClickableDelegate,
) = composed {
    val context = LocalContext.current
    val provider = rememberScalingClickableProvider(
        interactionSource = interactionSource,
        delegate = delegate,
    )
    // Indication is null because the graphics layer supplies the press feedback; enabled is read
    // from delegate.clickable on each recomposition.
    this
        .clickable(
            interactionSource = provider.interactionSource,
            indication = null,
            enabled = delegate.clickable,
            onClick = remember(context, delegate) {
                { if (isTalkBackEnabled(context)) delegate.onClick() }
            },
        )
        .graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(provider) {
            {
                // Reading the state inside the layer block lets each frame update scale and alpha
                // by re-running this block rather than recomposing.
                val progress = provider.animation.floatValue
                val scale = 1f - SCALE_DECREASE * progress
                scaleX = scale
                scaleY = scale
                alpha = 1f - progress * ALPHA_DECREASE
            }
        })
}

/**
 * Same effect, but the provider creates and owns its interaction source.
 */
fun Modifier.scalingClickable(delegate: ClickableDelegate) = composed {
    val context = LocalContext.current
    val provider = rememberScalingClickableProvider(
        delegate = delegate,
    )
    this
        .clickable(
            interactionSource = provider.interactionSource,
            indication = null,
            enabled = delegate.clickable,
            onClick = remember(context, delegate) {
                { if (isTalkBackEnabled(context)) delegate.onClick() }
            },
        )
        .graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(provider) {
            {
                val progress = provider.animation.floatValue
                val scale = 1f - SCALE_DECREASE * progress
                scaleX = scale
                scaleY = scale
                alpha = 1f - progress * ALPHA_DECREASE
            }
        })
}

fun Modifier.scalingClickableSurface(
    color: ColorProducer = AppColors.shadowColor,
    backgroundColor: ColorProducer = AppColors.surface2,
    shape: CornerBasedShape = AppShapes.rounded12dp,
    blurRadius: Dp = AppDimens.d10dp,
    spread: Dp = AppDimens.d0dp,
    delegate: ClickableDelegate,
) = composed {
    val context = LocalContext.current
    val provider = rememberScalingClickableProvider(
        delegate = delegate,
    )
    // The getters compute the same scale and alpha as the graphicsLayer overloads, so the surface
    // shrinks and fades with the press.
    val surfaceDelegate = rememberSurfaceDelegate(
        provider,
        shape,
        getScaleX = { 1f - provider.animation.floatValue * SCALE_DECREASE },
        getScaleY = { 1f - provider.animation.floatValue * SCALE_DECREASE },
        getAlpha = { 1f - provider.animation.floatValue * ALPHA_DECREASE },
        getShape = { shape },
    )
    this
        .clickable(
            interactionSource = provider.interactionSource,
            indication = null,
            enabled = delegate.clickable,
            onClick = remember(context, delegate) {
                { if (isTalkBackEnabled(context)) delegate.onClick() }
            },
        )
        .surface(
            color = color,
            backgroundColor = backgroundColor,
            blurRadius = blurRadius,
            spread = spread,
            delegate = surfaceDelegate,
        )
}
