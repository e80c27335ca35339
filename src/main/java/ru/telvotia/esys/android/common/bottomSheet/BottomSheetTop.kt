/*
 * Draws the drag handle strip at the top of a bottom sheet on a full-width Canvas 20dp tall.
 */
package ru.telvotia.esys.android.common.bottomSheet

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers

@Composable
fun BottomSheetTop() = Canvas(
    modifier = AppModifiers.maxWidth
        .height(AppDimens.d20dp)
) {
    // Starting 16dp left of center with a 32dp width keeps the handle centered at any width; for
    // example, a 360dp-wide sheet spans 164dp to 196dp. A 2dp radius on a 4dp height makes the
    // ends fully round.
    val radius = AppDimens.d2dp.toPx()
    // Drag handle centered horizontally at the top edge
    drawRoundRect(
        color = AppColors.outline(),
        topLeft = Offset(center.x - AppDimens.d16dp.toPx(), 0f),
        size = Size(AppDimens.d32dp.toPx(), AppDimens.d4dp.toPx()),
        cornerRadius = CornerRadius(radius, radius)
    )
}
