/*
 * Renders a delegate's item list in a LazyColumn, then any extra content after it.
 * StatefulLazyColumn passes its layout parameters straight to LazyColumn and builds the content
 * lambda from the delegate, the extra content and the decorator. addLazyItems walks
 * delegate.lazyItemData in order and makes each sticky entry a sticky header and every other entry
 * a plain item. Both kinds are keyed by the entry's uniqueKey, typed by that key's type, and drawn
 * with a modifier the decorator derives from the list and the index.
 */
package ru.telvotia.esys.android.core.list.stateful

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.core.list.LazyItemDecorator
import ru.telvotia.esys.android.core.list.decorate
import ru.telvotia.esys.android.core.list.decorator.DefaultDecorator

/**
 * LazyColumn over the delegate's items, keyed by their unique keys, with [content] after them.
 * Unlike StatefulAnimatedLazyColumn, items are not animated.
 */
@Composable
fun StatefulLazyColumn(
    delegate: StatefulLazyListDelegate,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = AppDimens.zeroPaddingValues,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    itemDecorator: LazyItemDecorator = DefaultDecorator,
    content: (LazyListScope.() -> Unit)? = null,
) {
    // The lambda is remembered, so LazyColumn gets the same content instance while delegate,
    // content and decorator stay the same. addLazyItems reads delegate.lazyItemData when the
    // lambda runs, not when it is created.
    val itemsContent: LazyListScope.() -> Unit = remember(delegate, content, itemDecorator) {
        { addLazyItems(delegate, content, itemDecorator, this) }
    }

    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        content = itemsContent,
    )
}

/**
 * stickyHeader is experimental foundation API, so this function needs the opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun addLazyItems(
    delegate: StatefulLazyListDelegate,
    content: (LazyListScope.() -> Unit)?,
    itemDecorator: LazyItemDecorator,
    lazyColumn: LazyListScope,
) {
    // The whole list goes to decorate along with the index, not the item alone.
    val itemsData = delegate.lazyItemData
    itemsData.forEachIndexed { index, lazyItemData ->
        if (lazyItemData.delegate.isSticky) {
            // LazyColumn requires keys that are unique across the list and fails on duplicates.
            // Using the key's type as contentType lets items of the same type reuse each other's
            // compositions.
            lazyColumn.stickyHeader(key = lazyItemData.uniqueKey, contentType = lazyItemData.uniqueKey.type) {
                lazyItemData.Content(itemDecorator.decorate(Modifier, itemsData, index))
            }
        } else {
            lazyColumn.item(key = lazyItemData.uniqueKey, contentType = lazyItemData.uniqueKey.type) {
                lazyItemData.Content(itemDecorator.decorate(Modifier, itemsData, index))
            }
        }
    }
    // Extra content is added after every delegate item, so it comes last in the list order.
    content?.invoke(lazyColumn)
}
