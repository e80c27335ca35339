/*
 * Lays out content in a vertically scrollable column that is at least as tall as its visible area,
 * so short content still follows the vertical arrangement and long content scrolls. The outer
 * modifier chain writes the bounded height it is offered into shared state. The inner column's
 * layout then reads that state as its minimum height, which ties the two measure steps together in
 * that order.
 */
package ru.telvotia.esys.android.common.container

import android.annotation.SuppressLint
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers

@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun AdaptiveColumn(
	modifier: Modifier = Modifier,
	scrollState: ScrollState = rememberScrollState(),
	contentPadding: PaddingValues = AppDimens.contentPaddingValues,
	verticalArrangement: Arrangement.Vertical = Arrangement.Top,
	horizontalAlignment: Alignment.Horizontal = Alignment.Start,
	reverseScrolling: Boolean = true,
	content: @Composable ColumnScope.() -> Unit,
) {
	// Height available to the scroll container, used as the column's minimum height
	var minHeight by remember { mutableIntStateOf(0) }
	// Navigation bar and keyboard insets are applied before the height is captured, so the
	// recorded height already excludes them. The capture sits before verticalScroll because below
	// the scroll modifier the maximum height is unbounded.
	val verticalScrollModifier = modifier.navigationBarsPadding().imePadding().then(AppModifiers.maxSize)
		.layout { measurable, constraints ->
			minHeight = constraints.maxHeight
			val placeable = measurable.measure(constraints)
			layout(placeable.width, placeable.height) {
				placeable.place(0, 0)
			}
		}
		.verticalScroll(scrollState, reverseScrolling)
	Box(verticalScrollModifier) {
		val columnModifier = Modifier
			.layout { measurable, constraints ->
				val modifiedConstraints = constraints.copy(minHeight = minHeight)
				val placeable = measurable.measure(modifiedConstraints)
				layout(placeable.width, placeable.height) {
					placeable.place(0, 0)
				}
			}
			.padding(contentPadding)
		Column(
			modifier = columnModifier,
			verticalArrangement = verticalArrangement,
			horizontalAlignment = horizontalAlignment,
			content = content
		)
	}
}
