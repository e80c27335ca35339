/*
 * Renders a vertical single-choice list. Each item is a full-width row with caller content and a
 * check mark that fades in when the item equals the delegate's selected value. Tapping a row
 * writes that item into the delegate's selected property, so the delegate holds the selection
 * state shared by clicks and marks. The second overload wraps the first and draws each item as
 * text from the caller's string function.
 */
package ru.telvotia.esys.android.core.content.common.spinner

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.material.HorizontalDivider

@Composable
fun <T> SpinnerList(
	delegate: SpinnerListDelegate<T>,
	list: List<T>,
	modifier: Modifier = Modifier,
	itemContent: @Composable (item: T) -> Unit
) {
	Column(modifier = modifier) {
		val itemModifier = AppModifiers.maxWidth
			.padding(horizontal = AppDimens.horizontalContentPadding, vertical = AppDimens.d12dp)
			.heightIn(min = AppDimens.d24dp)
		val dividerModifier = Modifier.padding(start = AppDimens.horizontalContentPadding)
		list.forEachIndexed { index, item ->
			if (index > 0) {
				HorizontalDivider(modifier = dividerModifier)
			}
			// Keyed on delegate and item, so each row keeps one click object across recompositions
			// and rebuilds it only when either changes.
			val clickableDelegate = remember(delegate, item) {
				object : ClickableDelegate {
					override val clickable: Boolean
						get() = true

					override fun onClick() {
						delegate.selected = item
					}
				}
			}
			Row(modifier = itemModifier.scalingClickable(clickableDelegate)) {
				// Weight 1 gives the content all the width left after the check icon.
				Box(modifier = Modifier.weight(1f)) {
					itemContent(item)
				}
				// Kept as a lambda rather than a computed Boolean, so delegate.selected is read
				// each time the lambda is invoked instead of being frozen when remembered.
				val isSelected = remember(item, delegate) {
					{ item == delegate.selected }
				}
				// Selection mark, visible only for the currently selected item
				StatefulAnimatedVisibility(isSelected, fadeIn(), fadeOut()) {
					Icon(imageVector = Icons.Default.Check, contentDescription = null)
				}
			}
		}
	}
}

@Composable
fun <T> SpinnerList(
	delegate: SpinnerListDelegate<T>,
	list: List<T>,
	getItemString: (T) -> String,
	modifier: Modifier = Modifier
) {
	SpinnerList(
		delegate = delegate,
		list = list,
		modifier = modifier
	) { item ->
		BasicText(
			text = getItemString(item),
			style = AppTypography.medium16,
			color = AppColors.onSurface
		)
	}
}
