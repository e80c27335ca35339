/*
 * Draws a full-width column of tappable rows, one per item, each with the item's text from
 * getString and a check circle. Tapping a row assigns that item to delegate.selected. Each circle
 * reads delegate.selected, so the state behind the delegate decides which rows look checked.
 */
package ru.telvotia.esys.android.core.content.common.spinner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.core.content.toggable.GroupCheckCircle

@Composable
fun <T> RadioButtonList(
    delegate: SpinnerListDelegate<T>,
    list: List<T>,
    getString: (T) -> String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.then(AppModifiers.maxWidth),
        verticalArrangement = AppDimens.spacedBy12dp,
    ) {
        val itemModifier = AppModifiers.maxWidth.then(AppModifiers.paddingAll12dp)
        list.forEach { item ->
            // Clicking a row selects its item
            val clickableDelegate = remember(delegate, item) {
                // Keyed on delegate and item, so a new delegate gets a new click object instead of
                // one still writing into the old delegate.
                object : ClickableDelegate {
                    override val clickable: Boolean
                        get() = true

                    override fun onClick() {
                        // The list keeps no selection of its own, so the row only shows as checked
                        // if the delegate's getter returns the assigned item.
                        delegate.selected = item
                    }
                }
            }
            Row(
                modifier = Modifier
                    .scalingClickableSurface(delegate = clickableDelegate)
                    .then(itemModifier),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text all width left after the circle, pushing the circle to
                // the row's end.
                BasicText(
                    text = getString(item),
                    modifier = Modifier.weight(1f),
                    style = AppTypography.regular16,
                    color = AppColors.onSurface,
                )
                // Compared with equals, so several equal items in the list would all show as
                // checked.
                GroupCheckCircle({ item == delegate.selected })
            }
        }
    }
}
