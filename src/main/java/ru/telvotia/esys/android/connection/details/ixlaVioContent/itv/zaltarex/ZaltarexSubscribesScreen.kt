/*
 * Shows the subscriptions list for one connection. The screen passes its connection and service
 * ids to a composable that builds a saveable UDF state holder, gets a view model wrapping that
 * holder, and feeds a five-delegate list adapter into a pull-to-refresh area holding two
 * cross-scrolling lists. Row clicks go to the view model, and channel clicks also open a bottom
 * sheet. The refresh flag and the sheet's channels are read from viewModel.state when used, not
 * captured up front.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.shimmer.ShimmerUtils
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.common.R

/**
 * id is supplied by the caller; connectionId and serviceIds only seed the initial state below.
 */
class ZaltarexSubscribesScreen(
    override val id: Int,
    private val connectionId: Long,
    private val serviceIds: List<Long>,
) : BaseScreen() {

    override val logTag: String get() = SCREEN_LOG_TAG

    @Composable
    override fun Content() {
        ZaltarexSubscribesContent(
            connectionId = connectionId,
            serviceIds = serviceIds,
        )
    }

    companion object {
        private const val SCREEN_LOG_TAG = "SUBSCRIBES_SCREEN"
    }
}

@Composable
fun ZaltarexSubscribesContent(
    connectionId: Long,
    serviceIds: List<Long>,
) {
    // Throws IllegalStateException when no ViewModelStoreOwner is provided, since the view model
    // has nowhere to be stored.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val id = rememberRegisteredId()
    // The saver is built from the registered id and the UI storage. init runs only when nothing
    // was restored, and in constructor order it seeds two not-requested lists, the connection id,
    // another not-requested list, null and the service ids.
    val state = rememberSaveable(
        saver = UdfStateHolder.Saver<ZaltarexSubscribesState>(id, storage),
        init = {
            UdfStateHolder(
                ZaltarexSubscribesState(
                    UiListState.NotRequested(),
                    UiListState.NotRequested(),
                    connectionId,
                    UiListState.NotRequested(),
                    null,
                    serviceIds,
                )
            )
        },
    )
    // ViewModelProvider returns the instance already in the owner's store for this class, so the
    // factory runs only when none exists; a reused view model keeps the state holder it was first
    // built with.
    val viewModel = remember {
        ViewModelProvider(
            owner = viewModelStoreOwner,
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass. The cast holds only because this provider is
                // queried with ZaltarexSubscribesViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ZaltarexSubscribesViewModel(
                        UdfViewModelData(
                            state,
                            idGenerator,
                        )
                    ) as T
            },
        )[ZaltarexSubscribesViewModel::class]
    }
    val itemShimmerContent = remember {
        ShimmerUtils.getRoundedShimmerContent(AppDimens.d192dp)
    }
    val bottomSheetId = rememberId()
    BindBottomSheetEffect(bottomSheetId)
    val bottomSheet = LocalBottomSheetManager.current
    // Rebuilt only when the view model instance changes; the delegates' callbacks close over that
    // view model and the bottomSheet manager read at that time.
    val listAdapter = remember(viewModel) {
        LazyListAdapter(
            ZaltarexPackAdapterDelegate(
                { model ->
                    viewModel.onShowChannels(model)
                    // onShowChannels runs before the sheet opens. The sheet gets a lambda rather
                    // than a list, so it sees zaltarexCurrentChannels as they are at each read.
                    bottomSheet.createBottomSheet(
                        ZaltarexChannelsBottomSheet(bottomSheetId, model) {
                            viewModel.state.value.zaltarexCurrentChannels
                        }
                    )
                },
                { item ->
                    viewModel.onCheckedZaltarexPack(item)
                },
            ),
            ZaltarexCinemaAdapterDelegate { item ->
                viewModel.onCheckedZaltarexPack(item)
            },
            ZaltarexCinemaHeaderAdapterDelegate(),
            ZaltarexPackHeaderAdapterDelegate(),
            ZaltarexTariffAdapterDelegate { model ->
                viewModel.onShowChannels(model)
                // Follows the same order as the pack row: notify the view model, then open a sheet
                // that reads channels lazily.
                bottomSheet.createBottomSheet(
                    ZaltarexChannelsBottomSheet(bottomSheetId, model) {
                        viewModel.state.value.zaltarexCurrentChannels
                    }
                )
            },
        )
    }
    Column(
        modifier = Modifier.statefulBackground(AppColors.surface),
    ) {
        CommonTopAppBar(stringResource(R.string.list_of_subscribes))
        // Remembered once, yet refreshing reads zaltarexPacksState on every access, so the
        // indicator follows later state without rebuilding the delegate.
        val pullRefreshDelegate = remember {
            object : PullRefreshContainerDelegate {
                override val indicatorTranslationY: Float
                    get() = 0f

                override val refreshing: Boolean
                    get() = viewModel.state.value.zaltarexPacksState.isRefreshing

                override fun onRefresh() {
                    viewModel.onRefresh()
                }
            }
        }
        // weight(1f) gives the refresh area all the height left under the top app bar.
        PullRefreshContainer(pullRefreshDelegate, AppModifiers.maxWidth.weight(1f)) {
            val packsListState = rememberLazyListState()
            val cinemasListState = rememberLazyListState()
            val packsScrollDelegate = rememberCrossScrollDelegate(packsListState)
            val cinemasScrollDelegate = rememberCrossScrollDelegate(cinemasListState)
            // Each list state gets its own delegate, and the connection combines the packs and
            // cinemas delegates in that order.
            CrossScrollContainer(
                rememberCrossScrollConnection(arrayOf(packsScrollDelegate, cinemasScrollDelegate)),
            ) {
                // A new content object is built on every recomposition of this block, and its
                // Content is called with that object as receiver.
                with(ZaltarexSubscribesCrossScrollContent(viewModel, listAdapter, packsScrollDelegate, packsListState, cinemasScrollDelegate, cinemasListState, itemShimmerContent)) { Content() }
            }
        }
    }
}
