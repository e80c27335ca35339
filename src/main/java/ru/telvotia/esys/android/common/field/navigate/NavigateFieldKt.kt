/*
 * Lays out a clickable input field where a floating hint and a crossfading value slot fill the
 * row, with an optional trailing icon at its end. The delegate drives clicks, container state,
 * hint position and the shown value, and content is composed only for a non-null value.
 */
package ru.telvotia.esys.android.common.field.navigate

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.StatefulCrossfade
import ru.telvotia.esys.android.common.field.content.InputFieldContainer
import ru.telvotia.esys.android.common.field.hint.FloatHint
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.utils.toDp

@Composable
fun <T> NavigateField(
    hint: String,
    delegate: NavigateFieldDelegate<T>,
    modifier: Modifier = Modifier,
    @DrawableRes painterId: Int? = R.drawable.ic_expand_more,
    content: @Composable (T) -> Unit
) {

    // The scaling click is attached to the whole container rather than the row, and it is handled
    // through the delegate.
    InputFieldContainer(
        delegate = delegate,
        modifier = modifier.scalingClickable(delegate = delegate)
    ) {
        Row(
            modifier = AppModifiers.fieldHeight,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the box all the width the icon leaves, which keeps the icon at the
            // row's end.
            Box(
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                contentAlignment = Alignment.CenterStart
            ) {
                FloatHint(delegate, hint)
                // Hint and value overlap inside the box, with the value offset downward by the
                // 16sp dimension, and the crossfade animates whenever the delegate's value
                // changes.
                StatefulCrossfade(
                    state = { delegate.value },
                    modifier = AppModifiers.maxWidth.padding(top = AppDimens.d16sp.toDp() * 1f)
                ) {
                    // When the value becomes null the slot stays empty, so only the hint is
                    // visible.
                    if (it != null) {
                        content(it)
                    }
                }
            }
            // Passing null for painterId drops the icon, while the default shows the expand-more
            // drawable.
            if (painterId != null) {
                Icon(
                    resId = painterId,
                    tint = AppColors.outline,
                    modifier = AppModifiers.paddingStart8dp then AppModifiers.size24dp
                )
            }
        }
    }
}
