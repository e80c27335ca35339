/*
 * Draws a clickable row with a tinted icon in a rounded container, a bold title and a trailing
 * chevron. The whole row is one scaling clickable driven by the given delegate, so pressing any
 * child triggers the same click.
 */
package ru.telvotia.esys.android.common.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground

@Composable
fun ButtonWithIcon(
    icon: Int,
    title: String,
    delegate: ClickableDelegate,
    modifier: Modifier = Modifier,
    tint: ColorProducer = AppColors.onPrimaryContainer
) {
    // scalingClickable comes before the padding, so the touch and scaling area includes the 12dp
    // vertical padding.
    Row(
        modifier = modifier
            .scalingClickable(delegate = delegate)
            .then(AppModifiers.paddingVertical12dp),
        horizontalArrangement = AppDimens.spacedBy12dp,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 40dp box centers the 24dp icon, leaving 8dp on each side, since (40 - 24) / 2 = 8.
        Box(
            modifier = AppModifiers.size40dp
                .statefulBackground(color = AppColors.primaryContainer, shape = AppShapes.rounded12dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(resId = icon, tint = tint, modifier = AppModifiers.size24dp)
        }
        // weight(1f) makes the title take the remaining width, which pushes the chevron to the
        // trailing edge.
        BasicText(
            text = title,
            modifier = Modifier.weight(1f),
            style = AppTypography.bold14,
            color = AppColors.onSurface
        )
        // No modifier is passed, so the chevron is drawn at Icon's default size.
        Icon(resId = R.drawable.ic_chevron_right, tint = AppColors.outline)
    }
}
