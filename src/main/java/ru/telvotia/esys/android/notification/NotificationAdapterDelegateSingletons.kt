/*
 * Holds two prebuilt composable swipe-action backgrounds. Each is a primary-coloured row that
 * fills its slot with a check icon and the mark-read label. They are mirror images: lambda1 puts
 * the icon first at the start, while lambda2 puts the label first and pushes both to the end.
 * Storing them as object properties means each lambda instance is created once and reused.
 */
package ru.telvotia.esys.android.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.utils.getString

internal object NotificationAdapterDelegateSingletons {
    /**
     * Background for an action revealed at the start edge. The content begins at the left, inside
     * 16 dp padding.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        // Mark read
        Row(
            modifier = AppModifiers.maxSize
                .statefulBackground(
                    color = AppColors.primary
                )
                .then(AppModifiers.paddingAll16dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 24 dp check icon, tinted to contrast with the primary fill.
            Icon(
                resId = R.drawable.ic_check_circle,
                tint = AppColors.onPrimary,
                modifier = AppModifiers.size24dp
            )
            // The label is resolved from resources during composition through the getString
            // extension, with 4 dp padding around it.
            BasicText(
                text = R.string.mark_read.getString(),
                modifier = Modifier.padding(AppDimens.d4dp),
                style = AppTypography.regular14,
                color = AppColors.onPrimary
            )
        }
    }

    /**
     * Mirror of lambda1 for the end edge. Arrangement.End keeps the label and icon against the
     * right side.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Row(
            modifier = AppModifiers.maxSize
                .statefulBackground(
                    color = AppColors.primary
                )
                .then(AppModifiers.paddingAll16dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // Here the label comes before the icon, so the icon sits nearest the edge.
            BasicText(
                text = R.string.mark_read.getString(),
                modifier = Modifier.padding(AppDimens.d4dp),
                style = AppTypography.regular14,
                color = AppColors.onPrimary
            )
            Icon(
                resId = R.drawable.ic_check_circle,
                tint = AppColors.onPrimary,
                modifier = AppModifiers.size24dp
            )
        }
    }
}
