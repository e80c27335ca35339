/*
 * Shows an icon that switches between the visible and hidden eye drawables according to the
 * delegate's contentVisible flag. It is drawn in AppColors.outline, clipped to a circle, and made
 * clickable through scalingClickable, with the delegate as the argument.
 */
package ru.telvotia.esys.android.common.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers

@Composable
fun VisibilityIcon(
    delegate: VisibilityIconDelegate,
    modifier: Modifier = Modifier,
) {
    // Remembers a lambda keyed on the delegate rather than a resource id, so contentVisible is
    // read each time the lambda runs instead of once here.
    val iconRes = remember(delegate) {
        {
            if (delegate.contentVisible) {
                R.drawable.ic_visibility
            } else {
                R.drawable.ic_visibility_off
            }
        }
    }
    StatefulIcon(
        iconRes,
        AppColors.outline,
        modifier.then(AppModifiers.clipCircle).scalingClickable(
            delegate
        )
    )
}
