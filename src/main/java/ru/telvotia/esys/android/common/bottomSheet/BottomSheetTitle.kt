/*
 * Draws a sheet header with a centered bold title and optional back and close icon buttons pinned
 * to the left and right edges of a full-width Box. Each button is drawn only when its
 * ClickableDelegate is non-null, so passing null hides it without moving the title.
 */
package ru.telvotia.esys.android.common.bottomSheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground

@Composable
fun BottomSheetTitle(
    text: String,

    backButton: ClickableDelegate?,
    closeButton: ClickableDelegate?,
) = Box(
    modifier = AppModifiers.maxWidth
        .padding(bottom = AppDimens.d12dp),
    contentAlignment = Alignment.Center
) {
    // Back button
    if (backButton != null) {
        // clipCircle comes before statefulBackground, so the background is drawn as a circle. The
        // 2dp padding applied last insets the icon inside that 24dp circle.
        Icon(
            R.drawable.ic_chevron_left,
            AppColors.outline,
            AppModifiers.size24dp
                .align(Alignment.CenterStart)
                .scalingClickable(backButton)
                .then(AppModifiers.clipCircle)
                .statefulBackground(AppColors.inputSearch)
                .padding(AppDimens.d2dp)
        )
    }

    // Title
    BasicText(
        text = text,
        modifier = AppModifiers.maxWidth
            .padding(horizontal = AppDimens.d32dp),
        style = AppTypography.bold16Center,
        color = AppColors.onSurface
    )

    // Close button
    if (closeButton != null) {
        // Mirrors the back button at CenterEnd. The title's 32dp horizontal padding keeps its text
        // clear of both 24dp icons, even when only one of them is shown.
        Icon(
            R.drawable.ic_close,
            AppColors.outline,
            AppModifiers.size24dp
                .align(Alignment.CenterEnd)
                .scalingClickable(closeButton)
                .then(AppModifiers.clipCircle)
                .statefulBackground(AppColors.inputSearch)
                .padding(AppDimens.d2dp)
        )
    }
}
