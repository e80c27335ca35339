/*
 * Renders a full-width tappable row that launches another installed app through
 * SystemUtils.openIntentByPackage, using the package name from the given IxlaVioAppLinkData. The
 * same link data supplies the leading icon and the app name that is formatted into the prompt
 * text, followed by a fixed "open" label and a chevron. The click handler is a ClickableDelegate
 * kept across recompositions and passed to scalingClickableSurface, which draws the background and
 * handles presses.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.core.utils.IxlaVioAppLinkData
import ru.telvotia.esys.android.core.utils.SystemUtils

@Composable
fun GoToAppButton(ixlaVioAppLinkData: IxlaVioAppLinkData) {
    // Keyed on the packageName, so onClick uses the packageName of the current link data
    // whenever a later call passes different link data.
    val clickableDelegate = remember(ixlaVioAppLinkData.packageName) {
        object : ClickableDelegate {
            /**
             * Always true, so the surface never disables the press.
             */
            override val clickable: Boolean
                get() = true

            override fun onClick() {
                SystemUtils.openIntentByPackage(packageName = ixlaVioAppLinkData.packageName)
            }

        }
    }

    // Modifier order matters here: the top padding is applied outside the clickable surface, so
    // that gap is neither tappable nor filled with surface3, while the 12dp inner padding sits
    // inside the surface.
    Row(
        modifier = AppModifiers.maxWidth
            .then(other = AppModifiers.paddingTop12dp)
            .scalingClickableSurface(
                delegate = clickableDelegate,
                backgroundColor = AppColors.surface3
            )
            .then(other = AppModifiers.paddingAll12dp),
        horizontalArrangement = AppDimens.spacedBy8dp,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            resId = ixlaVioAppLinkData.painterId,
            modifier = AppModifiers.size32dp
                .clip(shape = AppShapes.rounded8dp)
        )

        // The context is read from the composition so the localized format string can take the app
        // name as its argument.
        val context: Context = LocalContext.current
        // Weight 1 gives this text all the width left after the icon, label and chevron, which
        // pushes those two to the right end.
        Text(
            text = context.getString(R.string.go_to_app_to_use, ixlaVioAppLinkData.name),
            modifier = Modifier.weight(weight = 1.0f),
            style = AppTypography.regular12,
            color = AppColors.onSurface()
        )

        Text(
            text = stringResource(id = R.string.open),
            style = AppTypography.regular14,
            color = AppColors.primary()
        )

        Icon(
            resId = R.drawable.ic_chevron_right,
            tint = AppColors.primary
        )
    }
}
