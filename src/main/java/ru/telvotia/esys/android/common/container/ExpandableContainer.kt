/*
 * Shows a collapsible content block followed by a full-width clickable row of text and a spinner
 * icon, all driven by one ExpandableContainerDelegate. The same delegate goes to the visibility
 * block, the click modifier, the text and the icon, so they share its state.
 */
package ru.telvotia.esys.android.common.container

import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement as o_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.SpinnerIcon
import ru.telvotia.esys.android.common.text.AnimatedText

@Composable
fun ExpandableContainer(
    delegate: ExpandableContainerDelegate,
    content: @Composable () -> Unit,
) {
    // Visibility follows the delegate's expanded flag, passed as a lambda so it is read when
    // called rather than here; showing grows the content vertically and hiding shrinks it.
    StatefulAnimatedVisibility(
        { delegate.expanded },
        expandVertically(),
        shrinkVertically(),
    ) {
        content()
    }

    // Text and icon sit 8dp apart, centred horizontally and vertically, with 12dp padding on top.
    Row(
        modifier = AppModifiers.maxWidth
            .then(AppModifiers.paddingTop12dp)
            .scalingClickable(delegate),
        horizontalArrangement = o_2.spacedBy(AppDimens.d8dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AnimatedText(
            delegate,
            AppTypography.regular16,
            AppColors.primary
        )

        SpinnerIcon(
            delegate,
            AppModifiers.size24dp
        )
    }
}
