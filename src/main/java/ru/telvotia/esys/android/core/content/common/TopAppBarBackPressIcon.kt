/*
 * Draws the back arrow used in the top app bar as a 24dp clickable icon in the on-surface color.
 * The ClickableDelegate it receives decides what a tap does, and SpinnerTopAppBar passes one that
 * triggers back press.
 */
package ru.telvotia.esys.android.core.content.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.image.ClickableIcon

@Composable
fun TopAppBarBackPressIcon(
    delegate: ClickableDelegate,
    modifier: Modifier = Modifier
) {
    ClickableIcon(
        resId = R.drawable.ic_arrow_back,
        delegate = delegate,
        modifier = modifier,
        size = AppDimens.d24dp,
        tint = AppColors.onSurface
    )
}
