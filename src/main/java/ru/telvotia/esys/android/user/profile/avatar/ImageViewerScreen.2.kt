package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import ru.telvotia.esys.android.common.app.AppModifiers

@Composable
private fun CropImageContent(
    imageBitmap: ImageBitmap,
    scale: Float = 1F,
    translationX: Float = 0F,
    translationY: Float = 0F
) {
    // Scale and translation are applied in the graphics layer, so the image moves at draw time
    // without changing its layout size. The block is remembered per value triple, so it is rebuilt
    // only when one of them changes.
    Image(
        bitmap = imageBitmap,
        contentDescription = "",
        modifier = AppModifiers.maxSize
            .graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(scale, translationX, translationY) {
                {
                    this.scaleX = scale
                    this.scaleY = scale
                    this.translationX = translationX
                    this.translationY = translationY
                }
            }),
        contentScale = ContentScale.Fit
    )
}

@Composable
private fun Overlay() {
    Canvas(
        modifier = AppModifiers.maxSize,
        onDraw = remember<DrawScope.() -> Unit> {
            {
                // Darkens everything outside the centered crop circle
                val radius = size.minDimension / 2
                // The circle spans the shorter side: a 1080 x 1920 canvas gives a radius of 540
                // around the center.
                val path = Path().apply {
                    addOval(
                        Rect(
                            center = center,
                            radius = radius
                        )
                    )
                }
                // Difference paints only outside the oval, so the crop circle stays undimmed.
                clipPath(
                    path = path,
                    clipOp = ClipOp.Difference,
                    block = { drawRect(brush = SolidColor(Color.Black.copy(alpha = .8f))) }
                )
            }
        }
    )
}
