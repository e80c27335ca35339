/*
 * Draws the user-location marker bitmap: a white disc with a smaller primary-colored disc centered
 * on it, both sized in dp and converted to pixels with the given density.
 */
package ru.telvotia.esys.android.office

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.app.AppColors

internal object MapUtils {

    private val circleRadius = 5.dp
    private val circleBorderWidth = circleRadius

    fun getMapUserMarkerBitmap(
        density: Density
    ): Bitmap {

        val radius = with(density) { circleRadius.toPx() }.toInt()
        val borderSize = radius + with(density) { circleBorderWidth.toPx() }.toInt()

        // At density 2: radius 10 px, borderSize 20 px, so a 40×40 bitmap whose white disc of
        // radius 20 leaves a 10 px white ring around the inner disc.
        val bitmap = Bitmap.createBitmap(borderSize * 2, borderSize * 2, Bitmap.Config.ARGB_8888)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.WHITE

        val canvas = Canvas(bitmap)
        canvas.drawCircle(
            borderSize.toFloat(),
            borderSize.toFloat(),
            borderSize.toFloat(),
            paint
        )

        paint.color = AppColors.primary().toArgb()

        canvas.drawCircle(
            borderSize.toFloat(),
            borderSize.toFloat(),
            radius.toFloat(),
            paint
        )

        return bitmap
    }
}
