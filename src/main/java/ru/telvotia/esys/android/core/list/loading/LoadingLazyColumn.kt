/*
 * Wraps a loading-aware list so that one LoadingLazyListDelegate drives both the state switch and
 * the list itself. LoadingLazyColumn hands the delegate to LoadingLazyListContainer, which picks
 * the empty, loading, error or success view, and passes it a StatefulLazyColumn as the success
 * content that reads its items from the same delegate.
 */
package ru.telvotia.esys.android.core.list.loading

import androidx.annotation.DrawableRes
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.core.list.LazyItemDecorator
import ru.telvotia.esys.android.core.list.decorator.DefaultDecorator
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyColumn

/**
 * The default verticalArrangement follows reverseLayout: Top for a normal list, Bottom when
 * reversed. painterId, title and subtitle are only used for the empty-list view, and shimmer is
 * shown while loading.
 */
@Composable
fun LoadingLazyColumn(
    delegate: LoadingLazyListDelegate,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentModifier: Modifier = AppModifiers.maxWidth,
    contentPadding: PaddingValues = AppDimens.zeroPaddingValues,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    itemDecorator: LazyItemDecorator = DefaultDecorator,
    @DrawableRes painterId: Int = R.drawable.ic_note,
    title: String? = null,
    subtitle: String? = null,
    shimmer: @Composable ColumnScope.() -> Unit,
) {
    // modifier sizes the outer animated container, while contentModifier, contentPadding and the
    // arrangement go to both the state views and the column; state, reverseLayout, flingBehavior,
    // userScrollEnabled and itemDecorator reach only the column.
    LoadingLazyListContainer(
        delegate = delegate,
        modifier = modifier,
        contentModifier = contentModifier,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        emptyListPainterId = painterId,
        emptyListTitle = title,
        emptyListText = subtitle,
        shimmer = shimmer,
        content = {
            StatefulLazyColumn(
                delegate = delegate,
                modifier = contentModifier,
                state = state,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled,
                itemDecorator = itemDecorator,
            )
        }
    )
}
