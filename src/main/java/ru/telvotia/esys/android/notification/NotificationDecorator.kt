/*
 * Spaces out the rows of a lazy notification list and draws a divider before each section header.
 * Each row's spacing depends on the row itself and the row after it, so headers split the list
 * into visually separated groups.
 */
package ru.telvotia.esys.android.notification

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyItemDecorator
import ru.telvotia.esys.android.core.list.delegate.header.HeaderItem

internal class NotificationDecorator : LazyItemDecorator {
    private val dividerModifier = Modifier
        .padding(top = AppDimens.d12dp, bottom = AppDimens.d12dp + AppDimens.d1dp)
        .drawBehind {
            // The divider line lies inside the bottom padding, 12dp below the content
            val y = size.height + AppDimens.d12dp.toPx()

            drawLine(
                color = AppColors.divider(),
                start = Offset(0f, y),
                end = Offset(size.width, y),
                strokeWidth = AppDimens.d1dp.toPx()
            )
        }

    /**
     * For [Header, A, B, Header, C]: index 0 and the second header stay unchanged, A gets 12dp top
     * padding, B gets the divider, and C, being last, gets 12dp top padding.
     */
    override fun Modifier.decorate(items: List<LazyItemData<*>>, index: Int): Modifier {
        return if (index > 0) {
            if (index < items.lastIndex && items[index + 1].item is HeaderItem) {
                then(dividerModifier)
            } else if (items[index].item !is HeaderItem) {
                then(AppModifiers.paddingTop12dp)
            } else {
                this
            }
        } else {
            this
        }
    }
}
