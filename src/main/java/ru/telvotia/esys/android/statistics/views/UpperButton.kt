/*
 * Draws a compact button made of a 24dp tinted icon, a small outlined title, and a row with a bold
 * amount followed by its unit. All text and the icon come from one UpperButtonData value, stacked
 * top to bottom and aligned to the start edge.
 */
package ru.telvotia.esys.android.statistics.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText as Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.surfaceReduced

@Composable
fun UpperButton(
    data: UpperButtonData,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before surfaceReduced and the button padding, so size or
    // placement set by the caller wraps the surface instead of sitting inside it.
    Column(
        modifier = modifier.surfaceReduced().then(AppModifiers.paddingButtonContent),
        verticalArrangement = AppDimens.spacedBy4dp,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            resId = data.drawableId,
            tint = AppColors.onSurface,
            modifier = AppModifiers.size24dp
        )
        Text(
            text = data.title,
            style = AppTypography.regular12,
            color = AppColors.outline
        )
        // The amount and unit share one row centred vertically, so the bold 16 amount and the
        // regular 14 unit line up on their centres even though their text sizes differ.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = data.amount,
                style = AppTypography.bold16,
                color = AppColors.onSurface
            )
            // The unit gets its own 6dp start padding, so it reads as a suffix spaced after the
            // amount.
            Text(
                text = data.unit,
                modifier = AppModifiers.paddingStart6dp,
                style = AppTypography.regular14,
                color = AppColors.onSurface
            )
        }
    }
}
