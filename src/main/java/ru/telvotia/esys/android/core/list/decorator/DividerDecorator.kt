/*
 * Adds a horizontal divider above every item after the first, letting the isDividerNeeded method
 * decide per item, which by default calls the constructor lambda. One modifier chain is built at
 * construction and appended to each decorated item's modifier.
 */
package ru.telvotia.esys.android.core.list.decorator

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyItemDecorator

open class DividerDecorator(
    topSpacing: Dp = AppDimens.d8dp,
    side: Dp = AppDimens.d0dp,
    private val isDividerNeeded: (List<LazyItemData<*>>, Int) -> Boolean = { _, _ -> true }
) : LazyItemDecorator {

    // The item at index 0 never gets a divider; isDividerNeeded decides only for later items.
    override fun Modifier.decorate(
        items: List<LazyItemData<*>>,
        index: Int
    ): Modifier = if (index <= 0 || !isDividerNeeded(items, index)) this
    else then(cachedModifier)

    // Divider line drawn above the item, extended by [side] beyond both edges
    val cachedModifier: Modifier = Modifier
        .padding(top = AppDimens.d1dp + topSpacing)
        .drawBehind {
            // The line is drawn at the top of the area left by the first padding, so it sits d1dp
            // plus topSpacing below the item's top edge, with another topSpacing before the
            // content; the divider color is read on each draw.
            drawLine(
                color = AppColors.divider(),
                start = Offset(-side.toPx(), 0f),
                end = Offset(side.toPx() + size.width, 0f),
                strokeWidth = AppDimens.d1dp.toPx()
            )
        }
        .padding(top = topSpacing)

    // decorate calls this member rather than the lambda property, so a subclass can override it
    // and ignore the constructor lambda.
    open fun isDividerNeeded(items: List<LazyItemData<*>>, index: Int): Boolean = isDividerNeeded.invoke(items, index)

}
