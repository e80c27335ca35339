/*
 * Draws a round back-arrow button tinted with the primary color. The no-argument overload builds a
 * click delegate that calls the back-press registry taken from the composition local. The second
 * overload only draws the icon and sends clicks to whatever delegate it is given, so callers can
 * supply their own behavior.
 */
package ru.telvotia.esys.android.common.button

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.backpress.LocalBackPressedRegistry
import ru.telvotia.esys.android.common.image.Icon

@Composable
fun BackPressRoundedButton(
    modifier: Modifier = Modifier
) {
    val backPressedRegistry = LocalBackPressedRegistry.current
    // The registry is the remember key, so a new delegate is built only when the provided registry
    // instance changes.
    val clickableDelegate = rememberClickableDelegate(backPressedRegistry) {
        backPressedRegistry.onBackPressed()
    }
    BackPressRoundedButton(delegate = clickableDelegate, modifier = modifier)
}

@Composable
fun BackPressRoundedButton(
    delegate: ClickableDelegate,
    modifier: Modifier = Modifier
) {
    Icon(
        resId = R.drawable.ic_navigate_before,
        tint = AppColors.primary,
        modifier = modifier
            .then(AppModifiers.size40dp)
            .scalingClickableSurface(delegate = delegate, shape = CircleShape)
    )
}
