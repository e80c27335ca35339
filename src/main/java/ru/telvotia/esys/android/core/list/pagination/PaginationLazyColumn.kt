package ru.telvotia.esys.android.core.list.pagination

import a0.g0_2
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.t1
import androidx.compose.foundation.lazy.a_2
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import hf.i0_2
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
import app.ui3.f2_2
import x0.b_2
import x0.c_2
import x0.n_2
import x0.q_2

/**
 * Lazy column inside a loading container that requests further pages from the delegate as the user
 * nears the end.
 */
@Composable
public fun PaginatedLazyColumn(
    delegate: PaginationLazyListDelegate,
    modifier: q_2 = n_2,
    state: g0_2 = rememberLazyListState(),
    contentModifier: q_2 = AppModifiers.maxWidth,
    contentPadding: t1 = AppDimens.zeroPaddingValues,
    reverseLayout: Boolean = false,
    verticalArrangement: k_2 = if (!reverseLayout) o_2.c else o_2.d,
    horizontalAlignment: c_2 = b_2.m,
    flingBehavior: f2_2 = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    itemDecorator: LazyItemDecorator = DefaultDecorator,
    icon: Int = R.drawable.ic_note,
    title: String? = null,
    subtitle: String? = null,
    loading: Boolean = true,
    shimmer: @Composable f0_2.() -> Unit,
) {
    // Keyed on delegate only, so a new delegate restarts the watcher. snapshotFlow emits only when
    // the condition changes, so onLoadMore runs once per false-to-true change, not on every frame.
    LaunchedEffect(delegate) {
        // Request the next page once the data is loaded and the list is scrolled near its end
        snapshotFlow {
            // Fires when loaded data either fits without forward scrolling or the index read from
            // state comes within the last 10 items. With 50 items, that is any value above 40. A
            // null extract counts as not near the end.
            delegate.lazyItemDataUiState.isSuccess() &&
                (!state.canScrollForward ||
                    delegate.lazyItemDataUiState.tryExtract()?.let { state.d.a() > it.size - 10 } ?: false)
        }
            .filter { it }
            .collect { delegate.onLoadMore() }
    }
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
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            itemDecorator = itemDecorator,
        ) {
            // The footer is added only while the delegate reports an end-of-list state.
            delegate.endListUiState?.let { endListUiState ->
                item(contentType = -100) {
                    i0_2.a(
                        endListUiState,
                        a_2.a(this, AppModifiers.maxWidth),
                        label = "",
                    ) { state ->
                        when (state) {
                            is UiState.Loading -> {
                                Box(
                                    modifier = n_2,
                                    contentAlignment = b_2.e
                                ) {
                                    ProgressIndicator(AppModifiers.size56dp)
                                }
                            }

                            is UiState.Error -> {
                                ErrorContent(
                                    message = state.message,
                                    delegate = remember(delegate) {
                                        object : RoundedButtonDelegate {
                                            override val clickable: Boolean get() = true
                                            override val enabled: Boolean get() = true
                                            override val loading: Boolean get() = false
                                            /**
                                             * Retrying uses the same page request as scrolling
                                             * near the end.
                                             */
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
