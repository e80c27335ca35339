/*
 * Renders a paginated lazy list that asks its delegate for the next page as the user nears the
 * end. A keyed effect watches the list's scroll state and the delegate's item state, and calls the
 * delegate's load-more callback when the threshold check turns true. LoadingLazyListContainer
 * wraps the list and receives the shimmer and empty-list settings. The animated list inside it
 * gets an extra footer item that reflects the delegate's end-of-list state: a spinner while
 * loading, or an error with a retry button that calls the same load-more callback.
 */
package ru.telvotia.esys.android.core.list.pagination

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.filter
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.material.ProgressIndicator
import ru.telvotia.esys.android.core.content.common.ErrorContent
import ru.telvotia.esys.android.core.list.LazyItemDecorator
import ru.telvotia.esys.android.core.list.decorator.DefaultDecorator
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListContainer
import ru.telvotia.esys.android.core.list.stateful.StatefulAnimatedLazyColumn

@Composable
fun AnimatedPaginatedLazyColumn(
    delegate: PaginationLazyListDelegate,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentModifier: Modifier = AppModifiers.maxWidth,
    contentPadding: PaddingValues = AppDimens.zeroPaddingValues,
    enabled: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!enabled) {
        // With enabled left false, items stack from the top. Passing true packs them against the
        // bottom instead.
        Arrangement.Top
    } else {
        Arrangement.Bottom
    },
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    itemDecorator: LazyItemDecorator = DefaultDecorator,
    icon: Int = R.drawable.ic_note,
    title: String? = null,
    subtitle: String? = null,
    loading: Boolean = true,
    shimmer: @Composable ColumnScope.() -> Unit,
) {
    // Keyed on the delegate, so collection restarts with a fresh flow when a different delegate is
    // passed.
    LaunchedEffect(delegate) {
        // snapshotFlow re-runs the check whenever snapshot state it reads changes, such as the
        // scroll position. It emits only when the result differs from the previous one, so a load
        // fires once per false-to-true flip and not on every scroll frame while the condition
        // stays true.
        snapshotFlow { shouldLoadMore(delegate, state) }
            .filter { it }
            .collect { delegate.onLoadMore() }
    }

    LoadingLazyListContainer(
        delegate = delegate,
        modifier = modifier,
        contentModifier = contentModifier,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        emptyListPainterId = icon,
        emptyListTitle = title,
        emptyListText = subtitle,
        showEmptyList = loading,
        shimmer = shimmer,
        content = {
            StatefulAnimatedLazyColumn(
                delegate = delegate,
                modifier = contentModifier,
                listState = state,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                decorator = itemDecorator,
                content = { addEndListItem(delegate, this) }
            )
        }
    )
}

// Requests the next page when the list can't scroll any further
// or the first visible item is within the last 10 loaded items.
private fun shouldLoadMore(
    delegate: PaginationLazyListDelegate,
    state: LazyListState
): Boolean {
    // Stops further requests while a page is loading or has failed.
    if (!delegate.lazyItemDataUiState.isSuccess) return false
    // Covers a first page short enough to fit the screen, where no scroll could ever reach the
    // index threshold.
    if (!state.canScrollForward) return true
    val items = delegate.lazyItemDataUiState.tryExtract() ?: return false
    // With 30 items the threshold is 20: a first visible index of 21 loads more, while 20 does
    // not. With fewer than 10 items the threshold is negative, so any index qualifies.
    return state.firstVisibleItemIndex > items.size - 10
}

private fun addEndListItem(
    delegate: PaginationLazyListDelegate,
    scope: LazyListScope
) {
    val endListUiState = delegate.endListUiState ?: return

    // The distinct content type keeps this footer apart from data items when the list reuses item
    // compositions.
    scope.item(key = null, contentType = -100) {
        // Animates the switch between footer states, and animateItem animates the footer's
        // placement within the list.
        AnimatedContent(
            targetState = endListUiState,
            modifier = AppModifiers.maxWidth.animateItem(),
            label = ""
        ) { state ->
            when (state) {
                is UiState.Loading -> {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.Center
                    ) {
                        ProgressIndicator(modifier = AppModifiers.size56dp)
                    }
                }

                is UiState.Error -> {
                    // The retry button re-invokes the same load-more callback the scroll watcher
                    // uses.
                    ErrorContent(
                        text = state.message,
                        delegate = remember(delegate) {
                            // Remembered per delegate, so recompositions reuse one button delegate
                            // object instead of building a new one each time.
                            object : RoundedButtonDelegate {
                                override val clickable: Boolean = true
                                override val enabled: Boolean = true
                                override val loading: Boolean = false
                                override fun onClick() = delegate.onLoadMore()
                            }
                        }
                    )
                }

                else -> Unit
            }
        }
    }
}
