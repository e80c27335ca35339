package ru.telvotia.esys.android.common.container

import androidx.compose.animation.b_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.SpinnerIcon
import ru.telvotia.esys.android.common.text.AnimatedText

/**
 * The content is emitted before the header row, and visibility follows delegate.expanded. The same
 * delegate drives the click, text and spinner, so they stay in step.
 */
@Composable
fun ru.telvotia.esys.android.common.container.ExpandableContainer(
    delegate: ExpandableContainerDelegate,
    content: @Composable () -> Unit,
) {
    StatefulAnimatedVisibility(
        { delegate.expanded },
        b_2.e(null, null, 15),
        b_2.l(null, null, 15),
    ) {
        content()
    }

    // The whole full-width header row is the click target, and the delegate handles the click.
    Row(
        modifier = AppModifiers.maxWidth
            .j(AppModifiers.paddingTop12dp)
            .scalingClickable(delegate),
        horizontalArrangement = o_2.h(AppDimens.d8dp, x0.b_2.n),
        verticalAlignment = x0.b_2.k,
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
