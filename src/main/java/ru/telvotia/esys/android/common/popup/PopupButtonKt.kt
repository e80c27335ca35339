/*
 * Draws a tappable popup menu row with an optional icon tinted in the primary color, followed by a
 * single text label that takes the rest of the width. Clicks and their scaling feedback come from
 * the given ClickableDelegate through scalingClickable.
 */
package ru.telvotia.esys.android.common.popup

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon

/**
 * horizontalPadding and verticalPadding become the minimum and maximum width of the row. Because
 * verticalPadding defaults to the same value, the width stays at AppDimens.d192dp unless a caller
 * passes other bounds.
 */
@Composable
fun PopupButton(
    text: String,
    delegate: ClickableDelegate,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    horizontalPadding: Dp = AppDimens.d192dp,
    verticalPadding: Dp = horizontalPadding.value.dp
) {
    // Clipping comes before scalingClickable so the click effect stays inside the rounded shape.
    // Padding comes after it, so the inner 16dp/12dp space still counts as touch area.
    Row(
        modifier = modifier
            .clip(AppShapes.rounded8dp)
            .scalingClickable(delegate)
            .widthIn(horizontalPadding, verticalPadding)
            .heightIn(min = AppDimens.d20dp)
            .padding(horizontal = AppDimens.d16dp, vertical = AppDimens.d12dp),
        horizontalArrangement = AppDimens.spacedBy8dp,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Icon(icon, AppColors.primary)
        }
        // The label's own start padding adds to the row's spacing. With an icon the gap is 8dp +
        // 8dp = 16dp. Without one, the text starts 16dp + 8dp = 24dp from the edge.
        BasicText(
            text = text,
            modifier = AppModifiers.paddingStart8dp.weight(1f),
            style = AppTypography.regular16,
            color = AppColors.onSurface
        )
    }
}
