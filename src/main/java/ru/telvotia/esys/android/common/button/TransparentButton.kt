/*
 * Provides text buttons with no background, each driven by a ButtonDelegate whose enabled state
 * feeds both an alpha fade and a scaling click handler. One overload makes the text itself the
 * whole button. The other puts the text beside a trailing icon, and only the text takes clicks.
 */
package ru.telvotia.esys.android.common.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer

import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.enabledAlpha

@Composable
fun TransparentButton(
    text: String,
    delegate: ButtonDelegate,
    modifier: Modifier = Modifier,
    color: ColorProducer = AppColors.primary
) {
    // enabledAlpha and scalingClickable read the same delegate. The 12dp padding comes after the
    // clickable, so taps up to 12dp beyond the text on every side still count.
    BasicText(
        text = text,
        modifier = Modifier.then(
            other = modifier
        ).enabledAlpha(
            enabled = delegate.enabled
        ).scalingClickable(
            delegate = delegate
        ).then(
            other = AppModifiers.paddingAll12dp
        ),
        style = AppTypography.bold14Center,
        color = color
    )
}

@Composable
fun TransparentButton(
    text: String,
    @DrawableRes iconRes: Int,
    delegate: ButtonDelegate,
    modifier: Modifier = Modifier,
    color: ColorProducer = AppColors.primary
) {
    Row(
        modifier = Modifier.then(
            other = modifier
        ),
        horizontalArrangement = AppDimens.spacedBy8dp,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon lies outside this click modifier. Weight 1f gives the text all the row width
        // the icon and gap leave, and the 16dp vertical padding inside the clickable makes the tap
        // area taller.
        BasicText(
            text = text,
            modifier = Modifier.weight(
                weight = 1f
            ).enabledAlpha(
                enabled = delegate.enabled
            ).scalingClickable(
                delegate = delegate
            ).then(
                other = AppModifiers.paddingVertical16dp
            ),
            style = AppTypography.bold14,
            color = color
        )
        Icon(
            resId = iconRes,
            tint = AppColors.primary
        )
    }
}
