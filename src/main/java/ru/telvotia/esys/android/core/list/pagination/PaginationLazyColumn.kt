/*
 * Shows a paged vertical list driven by a PaginationLazyListDelegate. A LaunchedEffect watches the
 * scroll state and the delegate's data state, and calls onLoadMore when more rows are needed.
 * LoadingLazyListContainer wraps a StatefulLazyColumn, and both receive the same delegate and
 * layout arguments. Below the delegate's rows, an optional footer shows a spinner or a retry error
 * depending on endListUiState.
 */
package ru.telvotia.esys.android.core.list.pagination

import androidx.compose.foundation.lazy.LazyListState as g0_2
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope as f0_2
import androidx.compose.foundation.layout.Arrangement.Vertical as k_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues as t1
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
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
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyColumn
import androidx.compose.foundation.gestures.FlingBehavior as f2_2
import androidx.compose.ui.Modifier.Companion as n_2
import androidx.compose.ui.Alignment.Horizontal as c_2
import androidx.compose.ui.Modifier as q_2

/**
 * reverseLayout also picks the default verticalArrangement: Bottom when reversed, Top otherwise.
 * An explicit verticalArrangement overrides that default.
 */
@Composable
public fun PaginatedLazyColumn(
    delegate: PaginationLazyListDelegate,
    modifier: q_2 = n_2,
    state: g0_2 = rememberLazyListState(),
    contentModifier: q_2 = AppModifiers.maxWidth,
    contentPadding: t1 = AppDimens.zeroPaddingValues,
    reverseLayout: Boolean = false,
    verticalArrangement: k_2 = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: c_2 = Alignment.Start,
    flingBehavior: f2_2 = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    itemDecorator: LazyItemDecorator = DefaultDecorator,
    icon: Int = R.drawable.ic_note,
    title: String? = null,
    subtitle: String? = null,
    loading: Boolean = true,
    shimmer: @Composable f0_2.() -> Unit,
) {
    // The effect is keyed only on delegate, so passing a new delegate cancels this collector and
    // starts a fresh one.
    LaunchedEffect(delegate) {
        // Request the next page once the data is loaded and the list is scrolled near its end
        snapshotFlow {
            // The condition holds only while the data is a success. It is also true when the list
            // cannot scroll further, for example when every row fits on screen. With 50 rows it
            // becomes true once firstVisibleItemIndex reaches 41. With fewer than 10 rows, size -
            // 10 is negative, so any index, including 0, satisfies it. A null tryExtract counts as
            // false. snapshotFlow emits only changed values, so onLoadMore fires each time the
            // condition turns true, not on every frame while it stays true.
            delegate.lazyItemDataUiState.isSuccess &&
                (!state.canScrollForward ||
                    delegate.lazyItemDataUiState.tryExtract()?.let { state.firstVisibleItemIndex > it.size - 10 } ?: false)
        }
            .filter { it }
            .collect { delegate.onLoadMore() }
    }
    // The same modifiers, padding and arrangement go to both the container and the inner column,
    // so both lay out the same way.
    LoadingLazyListContainer(
        delegate,
        modifier,
        contentModifier,
        contentPadding,
        verticalArrangement,
        horizontalAlignment,
        icon,
        title,
        subtitle,
        loading,
        shimmer,
    ) {
        StatefulLazyColumn(
            delegate,
            contentModifier,
            state,
            contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            itemDecorator = itemDecorator,
        ) {
            // The footer item exists only while endListUiState is non-null. Its fixed contentType
            // keeps it apart from the delegate's own item types.
            delegate.endListUiState?.let { endListUiState ->
                item(contentType = -100) {
                    // The content animates whenever endListUiState switches to a different state,
                    // and animateItem animates the footer's placement. States other than Loading
                    // and Error render nothing.
                    AnimatedContent(
                        endListUiState,
                        AppModifiers.maxWidth.animateItem(),
                        label = "",
                    ) { state ->
                        when (state) {
                            is UiState.Loading -> {
                                Box(
                                    modifier = n_2,
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The spinner has a fixed 56dp size and is centred in a Box.
                                    ProgressIndicator(AppModifiers.size56dp)
                                }
                            }

                            is UiState.Error -> {
                                // The error text comes from the Error state's message.
                                ErrorContent(
                                    text = state.message,
                                    delegate = remember(delegate) {
                                        // The retry button is always clickable and enabled and
                                        // never shows loading. Tapping it calls onLoadMore again.
                                        // Remembering it per delegate avoids creating a new button
                                        // object on every recomposition.
                                        object : RoundedButtonDelegate {
                                            override val clickable: Boolean get() = true
                                            override val enabled: Boolean get() = true
                                            override val loading: Boolean get() = false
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
        }
    }
}
