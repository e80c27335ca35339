/*
 * Builds the body of the available TV packs screen as a lambda with a CrossScrollScope receiver.
 * Inside it, a remembered loading-list delegate ties the adapter to the view model. It reads
 * tvPacksState and resets UI state through the view model. LoadingLazyColumn then draws that
 * delegate with the given scroll state and cross-scroll modifier, and passes the empty-list
 * strings as title and subtitle.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollScope
import ru.telvotia.esys.android.common.material.CanvasContent
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn
import ru.telvotia.esys.android.core.list.loading.rememberLoadingLazyListDelegate

/**
 * Not composable itself: it returns a composable lambda that captures these parameters, so callers
 * invoke it where a CrossScrollScope receiver exists.
 */
internal fun TVPacksAvailableContent(
    viewModel: TVPacksAvailableViewModel,
    listAdapter: LazyListAdapter,
    crossScrollDelegate: CrossScrollDelegate,
    lazyListState: LazyListState,
    shimmerContent: CanvasContent
): @Composable CrossScrollScope.() -> Unit = {
    // The list starts from the packs already loaded into the screen state
    val loadingLazyListDelegate = rememberLoadingLazyListDelegate(
        viewModel,
        adapter = listAdapter,
        getUiListState = { viewModel.state.value.tvPacksState },
        onResetUiListState = { viewModel.onResetUiState() }
    )
    LoadingLazyColumn(
        loadingLazyListDelegate,
        AppModifiers.maxWidth.then(AppModifiers.containerModifierWithoutPadding).crossScroll(crossScrollDelegate),
        lazyListState,
        contentPadding = AppDimens.contentPaddingValues,
        verticalArrangement = AppDimens.spacedBy12dp,
        title = stringResource(R.string.tv_packs_list_is_empty),
        subtitle = stringResource(R.string.tv_packs_list_is_empty_desc)
    ) {
        // The supplied shimmer content is drawn in LoadingLazyColumn's trailing content block.
        shimmerContent.Content()
    }
}
