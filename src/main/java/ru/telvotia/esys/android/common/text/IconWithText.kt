/*
 * Lays out an icon and a bold label in a row, centred vertically and spaced by
 * AppDimens.spacedBy4dp. The color argument tints only the icon, while the label is always drawn
 * in AppColors.onSurface.
 */
package ru.telvotia.esys.android.common.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon

@Composable
fun IconWithText(
    @DrawableRes icon: Int,
    text: String,
    modifier: Modifier = Modifier,
    color: ColorProducer = AppColors.onSurface,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = AppDimens.spacedBy4dp
    ) {
        Icon(
            resId = icon,
            tint = color,
            modifier = AppModifiers.size20dp
        )
        BasicText(
            text = text,
            style = AppTypography.bold14,
            color = AppColors.onSurface
        )
    }
}
