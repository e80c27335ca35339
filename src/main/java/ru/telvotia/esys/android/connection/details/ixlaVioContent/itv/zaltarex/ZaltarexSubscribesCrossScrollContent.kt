/*
 * Shows two stacked loading lists, packs first and cinemas below, inside a cross-scroll container.
 * Both lists read their items from the same view model and render them with one shared list
 * adapter. The caller supplies a separate CrossScrollDelegate and LazyListState for each list, so
 * scroll positions survive as long as the caller keeps those objects.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.surfaceReduced
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollScope
import ru.telvotia.esys.android.common.material.CanvasContent
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn
import ru.telvotia.esys.android.core.list.loading.rememberLoadingLazyListDelegate

/**
 * Keeps no state of its own; every delegate, list state and the shimmer content come in through
 * the constructor.
 */
@Suppress("FunctionName")
internal class ZaltarexSubscribesCrossScrollContent(
	private val viewModel: ZaltarexSubscribesViewModel,

	private val listAdapter: LazyListAdapter,
	// state
	private val crossScrollPacksDelegate: CrossScrollDelegate,
	private val lazyPacksListState: LazyListState,
	// state

	// state
	private val crossScrollCinemaDelegate: CrossScrollDelegate,
	private val lazyCinemasListState: LazyListState,
	// state

	// content
	private val shimmerContent: CanvasContent,

	) {
	/**
	 * The CrossScrollScope receiver means this can only be called from inside a cross-scroll
	 * container.
	 */
	@Composable
	fun CrossScrollScope.Content() {

		// Packs list, initially filled from the packs state already held by the view model
		val packsDelegate = rememberLoadingLazyListDelegate(viewModel, adapter = listAdapter, getUiListState = { viewModel.state.value.zaltarexPacksState }, onResetUiListState = { viewModel.onResetUiState() })
		// The state lambda reads viewModel.state.value each time it is called, so the list follows
		// the latest packs state. Only this list passes a reset callback to the view model.
		LoadingLazyColumn(
			packsDelegate,
			contentPadding = AppDimens.contentPaddingValues,
			verticalArrangement = AppDimens.spacedBy12dp,
			title = stringResource(R.string.zaltarex_packs_list_is_empty),
			subtitle = stringResource(R.string.zaltarex_packs_list_is_empty_desc),
			modifier = AppModifiers.maxWidth
				.surfaceReduced(color = AppColors.surface2)
				.crossScroll(crossScrollPacksDelegate),
			state = lazyPacksListState,
			shimmer = ZaltarexShimmerItemsLambda1(shimmerContent),
		)

		// Cinemas list, initially filled from the cinema state already held by the view model
		val cinemasDelegate = rememberLoadingLazyListDelegate(viewModel, adapter = listAdapter) { viewModel.state.value.zaltarexCinemaState }
		// paddingTop16dp comes before surfaceReduced, so the 16dp gap lies outside the tinted
		// surface and separates the two panels. This list passes no reset callback.
		LoadingLazyColumn(
			cinemasDelegate,
			contentPadding = AppDimens.contentPaddingValues,
			verticalArrangement = AppDimens.spacedBy12dp,
			title = stringResource(R.string.zaltarex_cinemas_list_is_empty),
			subtitle = stringResource(R.string.zaltarex_cinemas_list_is_empty_desc),
			modifier = AppModifiers.maxWidth
				.then(AppModifiers.paddingTop16dp)
				.surfaceReduced(color = AppColors.surface2)
				.crossScroll(crossScrollCinemaDelegate),
			state = lazyCinemasListState,
			shimmer = ZaltarexShimmerItemsLambda2(shimmerContent),
		)
	}
}
