/*
 * Modifier extensions for Compose: swallowing taps, a sliding highlight while a button loads,
 * dimming disabled content, letting a child overhang its parent's horizontal padding, and
 * backgrounds, ripple clicks and a blurred shadow surface. Their colors come from ColorProducer
 * lambdas, which are invoked inside composed blocks or draw lambdas rather than when the chain is
 * built. surfaceReduced hands all of its drawing to the private drawSurfaceReduced.
 */
package ru.telvotia.esys.android.common

import android.annotation.SuppressLint
import android.graphics.BlurMaskFilter
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.DurationUnit
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens

/**
 * These are the gradient stops for the loading highlight: transparent at both ends with
 * half-transparent white at the midpoint, so each gradient period shows one soft band.
 */
private val colorList = listOf(
    Color.Transparent,
    Color.Transparent,
    Color(1f, 1f, 1f, 0.5f),
    Color.Transparent,
    Color.Transparent
)

/**
 * It is built once at file level and shared by every blockClick call; the empty handler and null
 * indication take taps with no action and no visual feedback.
 */
private val blockClickModifier = Modifier.clickable(
    interactionSource = MutableInteractionSource(),
    indication = null
) { /* Block interactions */
}

fun Modifier.blockClick(): Modifier = then(blockClickModifier)

/**
 * When loading is false the receiver is returned untouched, so no infinite transition is created.
 * Otherwise progress runs linearly from 0 to 1 over SLOW_ANIMATION_TIME and then restarts.
 */
fun Modifier.buttonLoadingAnimation(loading: Boolean): Modifier {
    return if (loading) {
        this.composed {
            val infiniteTransition = rememberInfiniteTransition(label = "")

            val progress = infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = AppConstants.SLOW_ANIMATION_TIME.toInt(DurationUnit.MILLISECONDS),
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                ), label = ""
            )

            // One gradient period spans 2·width and repeats, so the bright midpoint sits at
            // (2·width·progress + width) mod 2·width. With width 100, progress 0.25 gives x 150
            // and progress 0.75 gives x 50.
            drawBehind {
                drawRect(
                    brush = Brush.linearGradient(
                        colors = colorList,
                        start = Offset(
                            size.width * progress.value * 2,
                            0F
                        ),
                        end = Offset(
                            size.width * (progress.value + 1) * 2,
                            0F
                        ),
                        tileMode = TileMode.Repeated
                    ),
                    topLeft = Offset(0f, 0f),
                    size = Size(size.width * 2, size.height)
                )
            }
        }
    } else {
        this
    }
}

/**
 * Disabled content is drawn at half opacity; the enabled case adds nothing to the chain.
 */
fun Modifier.enabledAlpha(enabled: Boolean): Modifier = if (!enabled) {
    this.alpha(0.5f)
} else {
    this
}

/**
 * The child may measure up to maxWidth plus both paddings: 300 px plus 2·48 gives 396 px. Compose
 * coerces that oversize to the constraints and centers it, so the child overhangs 48 px per side.
 */
fun Modifier.ignoreHorizontalParentPadding(horizontal: Dp): Modifier =
    this.layout { measurable, constraints ->
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = constraints.maxWidth + horizontal.roundToPx() * 2
            )
        )
        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

/**
 * color() is called during composition of this modifier, not when the chain is built. The lint
 * suppression covers composed used without any remember call.
 */
@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.statefulBackground(color: ColorProducer, shape: Shape = RectangleShape) = this.composed {
    background(color = color(), shape = shape)
}

/**
 * The remembered interaction source keeps ripple state across recompositions. rippleColor and
 * enabled are both invoked at composition, while onClick is passed through as is.
 */
fun Modifier.statefulClickable(
    rippleColor: ColorProducer,
    onClick: () -> Unit,
    enabled: () -> Boolean = AppDefaults.trueCallback,
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified
) = this.composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(bounded = bounded, radius = radius, color = rippleColor()),
        enabled = enabled(),
        onClick = onClick
    )
}

/**
 * Draws a blurred rounded shadow and a background surface behind the content,
 * then clips the content to corners rounded by [borderRadius].
 *
 * [reducedX] and [reducedY] are in pixels and shrink the drawn surface from the right and bottom.
 * */
fun Modifier.surfaceReduced(
    color: ColorProducer = AppColors.shadowColor,
    backgroundColor: ColorProducer = AppColors.surface2,
    borderRadius: Dp = AppDimens.d12dp,
    blurRadius: Dp = AppDimens.d10dp,
    offsetY: Dp = 3.dp,
    offsetX: Dp = AppDimens.d0dp,
    spread: Dp = AppDimens.d0dp,
    reducedX: Float = 0f,
    reducedY: Float = 0f
) = drawBehind {
    // Because drawBehind precedes clip, the shadow and surface escape the rounded clip; the clip
    // affects only later modifiers and the content.
    drawSurfaceReduced(
        spread = spread,
        offsetX = offsetX,
        offsetY = offsetY,
        reducedX = reducedX,
        reducedY = reducedY,
        blurRadius = blurRadius,
        color = color,
        backgroundColor = backgroundColor,
        borderRadius = borderRadius
    )
}.clip(RoundedCornerShape(borderRadius))


/**
 * It draws on the raw canvas with a framework paint so that a BlurMaskFilter can be attached,
 * painting the shadow first and the surface over it.
 */
private fun DrawScope.drawSurfaceReduced(
    spread: Dp,
    offsetX: Dp,
    offsetY: Dp,
    reducedX: Float,
    reducedY: Float,
    blurRadius: Dp,
    color: ColorProducer,
    backgroundColor: ColorProducer,
    borderRadius: Dp
) {
    val canvas = drawContext.canvas
    val shadowPaint = Paint()

    val spreadPx = spread.toPx()
    // Spread enlarges the shadow rect on every side
    val left = 0f - spreadPx + offsetX.toPx()
    // Offsets move only the left and top edges. With offsetY 3 dp at density 3, top becomes 9 px
    // while bottom stays at height minus reducedY.
    val top = 0f - spreadPx + offsetY.toPx()
    val right = size.width - reducedX + spreadPx
    val bottom = size.height - reducedY + spreadPx
    // skip drawing when there is no room for the rect
    if (right <= left || bottom <= top) {
        return
    }
    // configure blur
    val frameworkPaint = shadowPaint.asFrameworkPaint()
    // A zero blur leaves the paint without a mask filter, which gives a hard edge; BlurMaskFilter
    // needs a positive radius.
    if (blurRadius != 0.dp) {
        frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
    }
    // Corner radii shrink with the share of size that remains. Width 200 px with reducedX 50 gives
    // 0.75, so a 36 px radius becomes 27 px horizontally.
    val reducedXFactor = (size.width - reducedX) / size.width
    val reducedYFactor = (size.height - reducedY) / size.height
    frameworkPaint.color = color().toArgb()
    val backgroundPaint = Paint().apply {
        this.color = backgroundColor()
    }


    // Draw shadow rect
    canvas.drawRoundRect(
        left = left, top = top, right = right, bottom = bottom,
        radiusX = borderRadius.toPx() * reducedXFactor, radiusY = borderRadius.toPx() * reducedYFactor, paint = shadowPaint
    )
    // Draw background rect over the shadow

    canvas.drawRoundRect(
        left = 0f, top = 0f, right = size.width - reducedX, bottom = size.height - reducedY,
        radiusX = borderRadius.toPx() * reducedXFactor, radiusY = borderRadius.toPx() * reducedYFactor, paint = backgroundPaint
    )
}
