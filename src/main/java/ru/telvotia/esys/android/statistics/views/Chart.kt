/*
 * Draws a ring chart of spending per service with the total amount centred inside it. Chart stacks
 * a label and the formatted total in a Column and overlays a full-size Canvas that hands its
 * DrawScope to drawSegments. drawSegments walks stats.stat in order and draws one arc per entry,
 * sized by its share of totalSum and separated by fixed gaps, dimming services outside
 * currentIxlaVioIds while any are chosen.
 */
package ru.telvotia.esys.android.statistics.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap

import billing.StatsResponse

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.utils.IxlaVioUtils
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString

@Composable
fun Chart(
    stats: StatsResponse,
    modifier: Modifier,
    currentIxlaVioIds: List<Long>,
) {
    // A zero total renders nothing, which also keeps the share division in drawSegments from
    // dividing by zero.
    if (stats.totalSum == 0f) return

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center

    ) {
        Column {
            BasicText(
                text = getString(R.string.all_services),
                style = AppTypography.regular14Center,
                color = AppColors.onSurface
            )
            BasicText(
                text = stats.totalSum.toDouble().moneyToAnnotatedString(),
                style = AppTypography.extraBold,
                color = AppColors.onSurface
            )
        }

        Canvas(modifier = AppModifiers.maxSize) {
            drawSegments(
                stats = stats,
                currentIxlaVioIds = currentIxlaVioIds,
                drawScope = this
            )
        }
    }
}

private fun drawSegments(
    stats: StatsResponse,
    currentIxlaVioIds: List<Long>,
    drawScope: DrawScope,
) {
    val width = drawScope.size.width
    val strokeWidth = with(drawScope) { AppDimens.d12dp.toPx() }
    // -90 degrees is twelve o'clock, because drawArc measures angles clockwise from three o'clock.
    var startAngle = -90f

    drawScope.drawContext.canvas

    // every segment is followed by an 11 degree gap
    val gapAngle = stats.stat.size * 11f

    (stats.stat as List<Pair<macro.IxlaVioInfo, Float>>).forEach { (ixlaVio, value) ->
        val ixlaVioData = IxlaVioUtils.getIxlaVioData(ixlaVio)
        val segmentColor = (ixlaVioData.color ?: AppColors.primary).invoke()

        // Unselected segments drop to half opacity only while some ids are selected; an empty list
        // draws every arc at full opacity.
        val alpha = if(!currentIxlaVioIds.contains(ixlaVio.id) &&
            currentIxlaVioIds.isNotEmpty()
        ) {
            0.5f
        } else {
            1f
        }

        val finalColor = segmentColor.copy(alpha = alpha)

        // Shares come from what the gaps leave: with 3 segments, 33 degrees go to gaps, so a value
        // that is one third of totalSum sweeps 327 / 3 = 109 degrees.
        val sweepAngle = (360 - gapAngle) * (value.toFloat() / stats.totalSum)

        // The arc is inset by half the stroke and sized from width on both axes, so the ring is a
        // circle whose stroke stays inside the canvas width.
        drawScope.drawArc(
            color = finalColor,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
            size = Size(width - strokeWidth, width - strokeWidth),
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )
        // Adding 11 after each sweep leaves the gap that was reserved per segment above.
        startAngle += (sweepAngle + 11f)
    }
}
