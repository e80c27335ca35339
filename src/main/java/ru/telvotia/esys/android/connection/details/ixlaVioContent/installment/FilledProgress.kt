/*
 * Draws a rounded progress bar on a canvas as a full-width track in the container colour, overlaid
 * with a primary-colour fill whose length comes from the supplied fraction. The fraction is read
 * through a lambda inside the draw lambda, so each redraw uses its current value.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.installment

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers

@Composable
fun FilledProgress(getProgress: () -> Float) {
    Canvas(
        modifier = AppModifiers.maxWidth.height(AppDimens.d12dp),
        onDraw = {
            drawFilledProgress(getProgress)
        },
    )
}

private fun DrawScope.drawFilledProgress(getProgress: () -> Float) {
    val corner = AppDimens.d6dp.toPx()
    // The fraction is clamped to 0..1 and then scaled to pixels, so 1.3 on a 300px bar becomes
    // 300.
    val progress = getProgress().coerceIn(0f, 1f) * size.width

    val colors = AppColors
    // start circle
    drawCircle(
        color = colors.primaryContainer(),
        radius = corner,
        center = Offset(corner, corner)
    )
    drawCircle(
        color = colors.primaryContainer(),
        radius = corner,
        center = Offset(size.width - corner, corner)
    )

    // middle rect
    drawRect(
        color = colors.primaryContainer(),
        topLeft = Offset(corner, 0f),
        size = Size(size.width - corner * 2, size.height)
    )

    // start circle
    drawCircle(
        color = colors.primary(),
        radius = corner,
        center = Offset(corner, corner)
    )

    // The fill grows only once it is longer than the start cap's diameter. With 6px corners and a
    // 300px bar at 0.5, progress is 150, the stop circle is centred at 144, and the rect spans 6
    // to 144.
    if (progress > corner * 2) {
        // stop circle

        drawCircle(
            color = colors.primary(),
            radius = corner,
            center = Offset(progress - corner, corner)
        )

        // middle rect
        drawRect(
            color = colors.primary(),
            topLeft = Offset(corner, 0f),
            size = Size(progress - corner * 2, size.height)
        )
    }
}
