/*
 * Shows the TV packs available for a connection and TV card, with switches to connect them. The
 * screen builds a UDF state holder saved through the UI database storage, then gets a view model
 * that wraps that holder. The list adapter sends switch toggles to the view model. A connect error
 * opens an error dialog, and pulling down triggers a refresh. When the content leaves composition,
 * the view model is told to update connection details.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.effect.NullableDialogEffect
import ru.telvotia.esys.android.common.dialog.common.errorDialog
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.shimmer.ShimmerUtils
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.list.LazyListAdapter

/**
 * The constructor values are navigation arguments; Content passes them unchanged to the shared
 * composable.
 */
data class TVPacksAvailableScreen(
    override val id: Int,
    private val connectionId: Long,
    private val tvCardId: Long,
    private val connectedTVPackIds: List<Long>,
) : BaseScreen() {

    override val logTag: String
        get() = "TV_PACKS_AVAILABLE_SCREEN"

    @Composable
    override fun Content() {
        TVPacksScreenContent(
            connectionId = connectionId,
            tvCardId = tvCardId,
            connectedTVPackIds = connectedTVPackIds
        )
    }

}

@Composable
fun TVPacksScreenContent(
    connectionId: Long,
    tvCardId: Long,
    connectedTVPackIds: List<Long>
) {
    // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is provided, so this
    // composable must run inside one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val uiDbStorage = LocalUiDbStorage.current
    val id = rememberRegisteredId()
    // The saver is tied to the registered id and uiDbStorage, so saved state is stored and
    // restored through that storage under this id.
    val savedStateUiDbStorage = UdfStateHolder.Saver<TVPacksScreenState>(id, uiDbStorage)
    // The initial lambda runs only when nothing was restored. On restore, the saved connectionId,
    // tvCardId and connectedTVPackIds win over the arguments passed in now.
    val stateHolder = rememberSaveable(
        saver = savedStateUiDbStorage
    ) {
        UdfStateHolder(
            TVPacksScreenState(
                tvPacksState = UiListState.NotRequested(),
                connectionId = connectionId,
                tvCardId = tvCardId,
                connectedTVPackIds = connectedTVPackIds
            )
        )
    }
    // The view model is created once and kept in the owner's store under the default key
    val viewModel = remember {
        // ViewModelProvider calls create only when the store holds no instance yet. A reused view
        // model therefore keeps the state holder it was first built with.
        val factory = object : ViewModelProvider.Factory {
            // The cast only succeeds because the class requested below is
            // TVPacksAvailableViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TVPacksAvailableViewModel(UdfViewModelData(stateHolder, idGenerator)) as T
        }
        ViewModelProvider(viewModelStoreOwner, factory)[TVPacksAvailableViewModel::class]
    }

    val shimmerContent = remember { ShimmerUtils.getRoundedShimmerContent(AppDimens.d64dp) }
    // The adapter is rebuilt only if the view model instance changes; each toggle forwards the
    // item to onCheckedTVPackChange.
    val listAdapter = remember(viewModel) {
        LazyListAdapter(
            TVPackAdapterDelegate { viewModel.onCheckedTVPackChange(it) }
        )
    }

    // The dialog is driven by tvPackConnectError being non-null. Dismissing it calls
    // onResetTVPackConnectError so the same error does not reopen it.
    NullableDialogEffect(viewModel, getValue = { viewModel.state.value.tvPackConnectError }) { error: String ->
        errorDialog(
            painterId = R.drawable.ic_wifi_off,
            title = getString(R.string.loading_error),
            text = error,
            primaryButtonText = getString(R.string.close),
            onDismiss = { viewModel.onResetTVPackConnectError() },
        )
    }

    // The effect is keyed by the view model, so the dispose callback runs when this content leaves
    // composition or the view model instance changes.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.onUpdateConnectionDetails()
        }
    }

    Column(modifier = Modifier.statefulBackground(AppColors.surface2)) {
        CommonTopAppBar(stringResource(R.string.tv_packs))

        // The delegate is built once, but its getter reads viewModel.state on each access, so the
        // refresh indicator follows the current list state.
        val refreshDelegate = remember {
            object : PullRefreshContainerDelegate {

                override val refreshing: Boolean
                    get() = viewModel.state.value.tvPacksState.isRefreshing

                /**
                 * A zero offset leaves the refresh indicator at its default position.
                 */
                override val indicatorTranslationY: Float
                    get() = 0f

                override fun onRefresh() {
                    viewModel.onRefresh()
                }
            }
        }

        PullRefreshContainer(refreshDelegate, AppModifiers.maxWidth.navigationBarsPadding()) {
            // The same list state goes to the cross-scroll delegate and the list, so both track
            // one scroll position.
            val listState = rememberLazyListState()
            val delegate = rememberCrossScrollDelegate(listState)
            CrossScrollContainer(
                rememberCrossScrollConnection(arrayOf(delegate))
            ) {
                // TVPacksAvailableContent returns a function that is applied here to the
                // container's receiver scope.
                TVPacksAvailableContent(
                    viewModel = viewModel,
                    listAdapter = listAdapter,
                    crossScrollDelegate = delegate,
                    lazyListState = listState,
                    shimmerContent = shimmerContent
                )(this)
            }
        }
    }
}
