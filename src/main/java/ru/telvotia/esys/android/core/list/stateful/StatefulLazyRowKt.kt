/*
 * Shows a horizontal lazy list built from a State holding item data, with an extra trailing item
 * while loadingMore is true. StatefulLazyRow remembers a content lambda and passes it to LazyRow
 * together with the layout options. populateLazyRow runs inside that lambda, reads both states
 * there, and emits each item keyed by its uniqueKey, using that key's type as the content type.
 */
package ru.telvotia.esys.android.core.list.stateful

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyItemDecorator
import ru.telvotia.esys.android.core.list.decorate
import ru.telvotia.esys.android.core.list.decorator.DefaultDecorator

@Composable
internal fun StatefulLazyRow(
    items: State<List<LazyItemData<*>>>,
    loadingMore: State<Boolean>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = AppDimens.zeroPaddingValues,
    reverseLayout: Boolean = false,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    horizontalArrangement: Arrangement.Horizontal = if (!reverseLayout) Arrangement.Start else Arrangement.End,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    decorator: LazyItemDecorator = DefaultDecorator,
) {
    // The lambda is keyed on the State holders, not their values, so it stays the same object when
    // the lists change; the values are read only when LazyRow runs the content.
    val content = remember(items, loadingMore, decorator) {
        { lazyRow: LazyListScope ->
            populateLazyRow(
                items = items,
                loadingMore = loadingMore,
                decorator = decorator,
                lazyRow = lazyRow,
            )
        }
    }

    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        content = content,
    )
}

private fun populateLazyRow(
    items: State<List<LazyItemData<*>>>,
    loadingMore: State<Boolean>,
    decorator: LazyItemDecorator,
    lazyRow: LazyListScope,
) {
    with(lazyRow) {
        // The list is read once, so every item's decoration sees the same list snapshot together
        // with its own index.
        val itemList = items.value
        itemList.forEachIndexed { index: Int, item: LazyItemData<*> ->
            if (item.delegate.isSticky) {
                // Sticky items become sticky headers and get a plain Modifier, without the
                // animateItem placement animation used for ordinary items below.
                stickyHeader(item.uniqueKey, item.uniqueKey.type) {
                    item.Content(decorator.decorate(Modifier, itemList, index))
                }
            } else {
                item(item.uniqueKey, item.uniqueKey.type) {
                    item.Content(decorator.decorate(Modifier.animateItem(), itemList, index))
                }
            }
        }
        // The loading item has no key or content type and always comes last, so 3 items plus
        // loading give 4 entries, at indexes 0 to 3.
        if (loadingMore.value) {
            item { StatefulLazyRowItemContent(this) }
        }
    }
}
