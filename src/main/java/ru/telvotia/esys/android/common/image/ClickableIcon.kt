/*
 * Draws a tinted drawable at a square size and makes it tappable, with a bounded ripple that
 * forwards each tap to the delegate's onClick. Whether it responds is read from the delegate's
 * clickable flag at each composition.
 */
package ru.telvotia.esys.android.common.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple as materialRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.unit.Dp
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens

@Composable
fun ClickableIcon(
    @DrawableRes resId: Int,
    delegate: ClickableDelegate,
    modifier: Modifier = Modifier,
    size: Dp = AppDimens.d24dp,
    tint: ColorProducer = AppColors.onSurface,
    ripple: ColorProducer = AppColors.background
) {
    Icon(
        resId, tint, modifier
            .size(size)
            .composed {
                // Inside composed, remember keeps one interaction source per modified element. The
                // ripple radius is half the size, so the default 24dp icon gets a 12dp ripple that
                // fills its square.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = materialRipple(bounded = true, radius = size / 2, color = ripple()),
                    enabled = delegate.clickable
                ) {
                    delegate.onClick()
                }
            }
    )
}
