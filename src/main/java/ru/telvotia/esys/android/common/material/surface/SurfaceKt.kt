/*
 * Draws a blurred rounded-rectangle shadow for a surface and adds it to a modifier chain.
 * Modifier.surface remembers a paint and draws the shadow through drawShadow in a drawBehind
 * placed ahead of the graphicsLayer. The layer then scales, translates, fades and clips the
 * surface to the delegate's shape. The shadow sits outside that layer, so drawShadow applies the
 * delegate's scale, translation and alpha itself to keep both in step.
 */
package ru.telvotia.esys.android.common.material.surface

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Paint as ComposePaint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.statefulBackground

/**
 * Builds the shadow rect in draw-area pixels from size, offset and spread, scales it about the
 * centre and adds the delegate's translation, then fills it on the canvas with the given paint.
 * The paint is mutated here, so a caller passing the same paint each draw shares its mask filter,
 * colour and alpha between draws.
 */
fun DrawScope.drawShadow(
    delegate: SurfaceDelegate,
    color: ColorProducer = AppColors.shadowColor,
    paint: ComposePaint = ComposePaint(),
    frameworkPaint: Paint = paint.asFrameworkPaint(),
    startAlpha: Int = frameworkPaint.alpha,
    blurRadius: Dp = AppDimens.d10dp,
    shadowOffset: DpOffset = AppDimens.shadowOffset,
    shadowSize: Size = size,
    spread: Dp = AppDimens.d0dp
) {
    val canvas = drawContext.canvas
    // Corner sizes need a Density to resolve dp or percent values to pixels against size.
    val cornerDensity = Density(density, fontScale)
    val spreadPx = spread.toPx()
    val offsetX = shadowOffset.x.toPx()
    val offsetY = shadowOffset.y.toPx()
    val halfWidth = shadowSize.width / 2
    val halfHeight = shadowSize.height / 2
    // Shadow bounds are centred on the offset shape, grown by the spread and scaled with the delegate
    val centerX = delegate.translationX + size.width / 2 + (offsetX + halfWidth - size.width / 2) * delegate.scaleX
    val centerY = delegate.translationY + size.height / 2 + (offsetY + halfHeight - size.height / 2) * delegate.scaleY
    val spreadHalfWidth = halfWidth + spreadPx
    val spreadHalfHeight = halfHeight + spreadPx
    val scaleX = delegate.scaleX
    val scaleY = delegate.scaleY
    // Scaling is about the centre of the draw area, as the layer scales: half width 50 and
    // scaleX 0.5 give left 25 before centerX and right 25 after it.
    val left = centerX - spreadHalfWidth * scaleX
    val top = centerY - spreadHalfHeight * scaleY
    val right = centerX + spreadHalfWidth * scaleX
    val bottom = centerY + spreadHalfHeight * scaleY
    val shape = delegate.shape
    // Each corner radius grows by the spread so the outline stays parallel to the shape. The radii
    // are scaled per axis below, so an unevenly scaled layer gets elliptical corners.
    val topLeft = shape.topStart.toPx(size, cornerDensity) + spreadPx
    val topRight = shape.topEnd.toPx(size, cornerDensity) + spreadPx
    val bottomRight = shape.bottomEnd.toPx(size, cornerDensity) + spreadPx
    val bottomLeft = shape.bottomStart.toPx(size, cornerDensity) + spreadPx
    // A zero or negative radius sets no mask filter and leaves any filter already on the paint.
    if (blurRadius.value > 0f) {
        frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
    }
    // Setting the colour also sets the paint's alpha, so alpha is written after it: delegate alpha
    // 0.5 times startAlpha 255 gives 127.5, rounded to 128.
    frameworkPaint.color = color().toArgb()
    frameworkPaint.alpha = (delegate.alpha * startAlpha).roundToInt()
    val rrect = RoundRect(
        left,
        top,
        right,
        bottom,
        CornerRadius(topLeft * scaleX, topLeft * scaleY),
        CornerRadius(topRight * scaleX, topRight * scaleY),
        CornerRadius(bottomRight * scaleX, bottomRight * scaleY),
        CornerRadius(scaleX * bottomLeft, bottomLeft * scaleY)
    )
    val path = Path()
    path.addRoundRect(rrect)
    canvas.drawPath(path, paint)
}

fun Modifier.surface(
    color: ColorProducer = AppColors.shadowColor,
    backgroundColor: ColorProducer = AppColors.surface2,
    blurRadius: Dp = AppDimens.d10dp,
    shadowOffset: DpOffset = AppDimens.shadowOffset,
    spread: Dp = AppDimens.d0dp,
    zIndex: Float = 1f,
    delegate: SurfaceDelegate
): Modifier {
    // zIndex comes first, so the whole surface, shadow included, is ordered among its siblings.
    return this.zIndex(zIndex).composed {
        val paint = remember { ComposePaint() }
        val paintColor = color()
        // Re-run only when the paint or the colour value changes; it recolours the same underlying
        // framework paint.
        val frameworkPaint = remember(paint, paintColor) {
            paint.asFrameworkPaint().apply {
                this.color = paintColor.toArgb()
            }
        }
        // Keyed on nothing, so startAlpha stays the alpha of the first colour seen, and later
        // colour changes don't alter it.
        val startAlpha = remember { frameworkPaint.alpha }
        // Because this comes before graphicsLayer, the shadow is neither clipped to the shape nor
        // transformed by the layer.
        drawBehind {
            drawShadow(delegate, color, paint, frameworkPaint, startAlpha, blurRadius, shadowOffset, spread = spread)
        }
    }.graphicsLayer {
        scaleX = delegate.scaleX
        scaleY = delegate.scaleY
        translationX = delegate.translationX
        translationY = delegate.translationY
        alpha = delegate.alpha
        // The clip covers what follows the layer, so the background fills only the delegate's
        // shape.
        clip = true
        shape = delegate.shape
    }.statefulBackground(backgroundColor)
}
