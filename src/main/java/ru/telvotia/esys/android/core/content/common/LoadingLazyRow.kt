/*
 * Renders a horizontal list whose content follows a UiListState supplied by a lambda. It switches
 * with animation between an empty placeholder, a shimmer while loading, an error view and the item
 * row. An observed effect turns each new state into adapter-compared item data kept in a retained
 * holder, and every UI branch reads that holder rather than the raw input. When onLoadMore is
 * given, a derived flag built from the held state and the scroll position drives pagination
 * requests.
 */
package ru.telvotia.esys.android.core.content.common

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.db.rememberRetained
import ru.telvotia.esys.android.common.effect.BooleanObservedEffect
import ru.telvotia.esys.android.common.effect.ReferentialObservedEffect
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyItemDecorator
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.decorator.DefaultDecorator
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyRow

/**
 * The item state is read through getItemState each time the effect runs. shimmer fills the row
 * only in the Loading branch, and the empty view appears only when emptyListPainterId is non-null.
 */
@Composable
fun LoadingLazyRow(
    getItemState: () -> UiListState<*>,
    adapter: LazyListAdapter,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentModifier: Modifier = AppModifiers.maxWidth,
    contentPadding: PaddingValues = AppDimens.zeroPaddingValues,
    reverseLayout: Boolean = false,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal =
        if (reverseLayout) {
            // A reversed layout starts items from the end, so the default arrangement packs them
            // at End to match.
            Arrangement.End
        } else {
            Arrangement.Start
        },
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    itemDecorator: LazyItemDecorator = DefaultDecorator,
    emptyListPainterId: Int? = R.drawable.ic_note,
    emptyListTitle: String? = null,
    emptyListText: String? = null,
    onLoadMore: (() -> Unit)? = null,
    shimmer: @Composable (RowScope.() -> Unit)
) {
    // Cached across recompositions; item contents start empty until the adapter has compared them
    val itemContentState = rememberRetained(initializer = {
        mutableStateOf(value = getItemState().tryCastToSuccess().mapList { emptyList<LazyItemData<*>>() })
    })

    // The effect gets the latest value of getItemState as us, with getItemState, adapter and
    // itemContentState passed to it as well; its result is only ever written into
    // itemContentState.
    ReferentialObservedEffect(getItemState, adapter, itemContentState, getValue = getItemState) { us ->
        val currentValue = itemContentState.value
        when {
            // A state with no extractable list is stored with an empty item list, so its kind
            // still reaches the UI.
            us.tryExtract() == null -> {
                val newValue = us.mapList { emptyList<LazyItemData<*>>() }
                // Keep the previous instance when nothing changed
                itemContentState.value = if (newValue != currentValue) newValue else currentValue
            }
            else -> {
                // Diffing runs on Dispatchers.Default. compareLists gets the new raw list, cast
                // unchecked to List<Any>, and the items currently held, or an empty list on first
                // load. The result replaces the state only if it differs from the value read
                // before the switch.
                itemContentState.value = withContext(context = Dispatchers.Default) {
                    val newValue = us.mapList { list ->
                        adapter.compareLists(list as List<Any>, itemContentState.value.tryExtract() ?: emptyList())
                    }
                    if (newValue == currentValue) currentValue else newValue
                }
            }
        }
    }

    // With onLoadMore null, no pagination flag or effect is composed at all.
    when (onLoadMore) {
        null -> Unit
        else -> {
            val canPaginate = remember {
                // derivedStateOf re-evaluates as the held state or the scroll fields read by
                // shouldPaginate change, so the flag follows scrolling.
                derivedStateOf { itemContentState.value.shouldPaginate(state = state) == true }
            }

            // The effect observes the boolean flag and runs onLoadMore in response.
            BooleanObservedEffect(canPaginate, getValue = { canPaginate.value }) { onLoadMore() }
        }
    }

    // The animation target is the held state after tryCastToSuccess and toUnit, so transitions
    // follow that reduced value. The branches below read the items from itemContentState itself.
    AnimatedContent(
        targetState = itemContentState.value.tryCastToSuccess().toUnit(),
        modifier = modifier,
        label = "animated_content"
    ) {
        when {
            // isEmpty is tested before the kind checks, so an empty result shows the placeholder,
            // or nothing when emptyListPainterId is null, instead of an empty row.
            it.isEmpty -> if (emptyListPainterId != null) {
                EmptyListContent(
                    contentModifier.padding(paddingValues = contentPadding),
                    emptyListPainterId,
                    emptyListTitle,
                    emptyListText,
                )
            }
            it is UiListState.Success -> {
                val value = itemContentState.value
                val items = value.tryExtract()
                // The remembered holder keeps the last non-null item list. If itemContentState
                // stops carrying items while this content is still composed, as during an exit
                // transition, the row keeps its previous items instead of going blank.
                val currentItems = run {
                    val disposable = remember { mutableStateOf(items ?: emptyList()) }
                    if (items != null) {
                        disposable.value = items
                    }
                    disposable
                }

                // Passed as State so StatefulLazyRow reads the current loading-more flag.
                val isLoadingMore = rememberUpdatedState(value.isLoadingMore)

                StatefulLazyRow(
                    items = currentItems,
                    loadingMore = isLoadingMore,
                    modifier = contentModifier,
                    state = state,
                    contentPadding = contentPadding,
                    reverseLayout = reverseLayout,
                    verticalAlignment = verticalAlignment,
                    horizontalArrangement = horizontalArrangement,
                    flingBehavior = flingBehavior,
                    userScrollEnabled = userScrollEnabled,
                    decorator = itemDecorator
                )
            }
            // Loading draws the caller's shimmer content inside a Row with the shimmer modifier
            // and the same padding and alignment as the list.
            it is UiListState.Loading -> Row(
                modifier = contentModifier
                    .then(AppModifiers.shimmer)
                    .padding(contentPadding),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment,
                content = shimmer
            )
            // Error shows the state's message with the list's padding.
            it is UiListState.Error -> ErrorContent(
                it.message,
                modifier = contentModifier.padding(paddingValues = contentPadding)
            )
            else -> Box(modifier = contentModifier)
        }
    }
}

// Paginate unless already loading: when the row can no longer scroll forward,
// or when the first visible item is within the last 10 loaded items
private fun UiListState<*>.shouldPaginate(state: LazyListState): Boolean = when {
    // A load already in progress blocks pagination regardless of scroll position.
    isKindOfLoad -> false
    // If the row cannot scroll forward, the final branch returns true even when no items are held.
    state.canScrollForward -> {
        val size = tryExtract()?.size
        when {
            // A state without an extractable list never paginates while scrolling forward is still
            // possible.
            size == null -> false
            // With 30 items, first visible index 21 gives 21 > 20 and paginates, while index 20
            // does not. With 5 items the limit is -5, so any position paginates.
            state.firstVisibleItemIndex > size - 10 -> true
            else -> false
        }
    }
    else -> true
}
