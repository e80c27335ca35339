/*
 * Shows the items of a StatefulLazyListDelegate in a LazyColumn. The public composable passes its
 * layout parameters straight through and supplies a content lambda. That lambda calls
 * populateLazyColumn, which adds one entry per item in list order. Items whose delegate is sticky
 * become sticky headers, and the rest are animated items. Any extra content is added after them.
 */
package ru.telvotia.esys.android.core.list.stateful

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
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

@Composable
fun StatefulAnimatedLazyColumn(
    delegate: StatefulLazyListDelegate,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = AppDimens.zeroPaddingValues,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    decorator: LazyItemDecorator = DefaultDecorator,
    content: (LazyListScope.() -> Unit)? = null,
) {
    // The lambda is remembered on delegate, content and decorator, so LazyColumn gets the same
    // instance while these stay the same; it reads the delegate's items each time it runs.
    val itemsContent: LazyListScope.() -> Unit = remember(delegate, content, decorator) {
        {
            populateLazyColumn(
                stateDelegate = delegate,
                content = content,
                decorator = decorator,
                lazyColumn = this
            )
        }
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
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
 * The opt-in covers stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun populateLazyColumn(
    stateDelegate: StatefulLazyListDelegate,
    content: (LazyListScope.() -> Unit)?,
    decorator: LazyItemDecorator,
    lazyColumn: LazyListScope,
) {
    // The list is read once, so every index passed to the decorator refers to this same snapshot.
    val itemsData = stateDelegate.lazyItemData

    itemsData.forEachIndexed { index, lazyItemData ->
        if (lazyItemData.delegate.isSticky) {
            // The unique key keeps item state across reorders, and its type as content type lets
            // compositions of the same type be reused; sticky headers get no animateItem.
            lazyColumn.stickyHeader(
                key = lazyItemData.uniqueKey,
                contentType = lazyItemData.uniqueKey.type,
            ) {
                // The decorator gets the whole list and the index, so decoration can depend on the
                // item's position.
                lazyItemData.Content(
                    decorator.decorate(
                        Modifier,
                        itemsData,
                        index
                    )
                )
            }
        } else {
            lazyColumn.item(
                key = lazyItemData.uniqueKey,
                contentType = lazyItemData.uniqueKey.type,
            ) {
                // animateItem animates placement changes for these keyed items.
                lazyItemData.Content(
                    decorator.decorate(
                        Modifier.animateItem(),
                        itemsData,
                        index
                    )
                )
            }
        }
    }

    // Extra content is always added after the delegate's items.
    content?.invoke(lazyColumn)
}
