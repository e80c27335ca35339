/*
 * Lets the user pick one connection, or the "all connections" entry, and returns the choice to the
 * caller under a result id before navigating back. ConnectionScreen carries the navigation
 * arguments into ScreenContent, which builds a ConnectionViewModel from a saved UDF state holder
 * and reads its ConnectionState. A collector turns the state's connection list into adapter items
 * off the main thread and keeps them in cached MutableStates, which LoadingLazyColumn renders
 * through two adapter delegates. A second collector shows an error dialog while the list state
 * carries a message, and pull to refresh asks the view model to reload.
 */
package ru.telvotia.esys.android.connection

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.LocalParentId as LocalRegisteredId
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.common.shimmer.ShimmerUtils
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate
import ru.telvotia.esys.android.core.navigation.LocalNavController

/**
 * Navigation entry for the picker; resultId tags the result sent back, currentConnectionId
 * preselects a row and allIncluded is handed to the view model.
 */
data class ConnectionScreen(
    override val id: Int,
    private val resultId: Int,
    private val currentConnectionId: Long? = null,
    private val allIncluded: Boolean = true
) : BaseScreen() {

    override val logTag: String
        get() = "CONNECTION_SCREEN"

    @Composable
    override fun Content() {
        ScreenContent(
            resultTagId = resultId,
            currentConnectionId = currentConnectionId,
            allIncluded = allIncluded
        )
    }
}

@Composable
internal fun ScreenContent(resultTagId: Int, currentConnectionId: Long?, allIncluded: Boolean) {
    val navController = LocalNavController.current
    // Throws if no ViewModelStoreOwner is provided, since the view model below must be scoped to
    // one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId()

    // The state holder is saved through a saver tied to registeredId and the UI storage, and is
    // seeded with currentConnectionId only on first creation.
    val savedState = rememberSaveable(
        saver = UdfStateHolder.Saver(registeredId, storage)
    ) {
        UdfStateHolder(
            ConnectionState(currentConnectionId)
        )
    }

    // The factory runs only when the store owner holds no ConnectionViewModel yet; an existing
    // instance is returned as is, so later allIncluded or savedState values do not reach it.
    val viewModel = remember {
        ViewModelProvider(
            viewModelStoreOwner,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val udfModelData = UdfViewModelData(savedState, idGenerator)
                    @Suppress("UNCHECKED_CAST")
                    return ConnectionViewModel(allIncluded, udfModelData) as T
                }
            }
        )[ConnectionViewModel::class.java]
    }

    // One rounded 64dp shimmer block, reused six times as the loading placeholder.
    val shimmerContent = remember {
        ShimmerUtils.getRoundedShimmerContent(AppDimens.d64dp)
    }

    val resultSender = LocalIdResultSender.current
    // Both delegates read the same currentConnectionId and share the same click path, so selecting
    // a connection or "all" behaves identically apart from the value sent.
    val adapter = remember(viewModel, resultSender, navController) {
        LazyListAdapter(
            ConnectionAdapterDelegate(
                { viewModel.state.value.currentConnectionId },
                { connection ->
                    resultSender.sendResult(resultTagId, connection)
                    // The result is sent before navigateUp, so the caller gets the selection as
                    // this screen is popped.
                    navController.navigateUp()
                }
            ),
            AllConnectionsAdapterDelegate(
                { viewModel.state.value.currentConnectionId },
                { connection ->
                    resultSender.sendResult(resultTagId, connection)
                    navController.navigateUp()
                }
            )
        )
    }

    // Top bar above a pull-to-refresh area that takes the remaining height.
    Column(
        modifier = AppModifiers.maxSize.statefulBackground(AppColors.background)
    ) {
        CommonTopAppBar(stringResource(R.string.connections))

        // The delegate reads refreshing from the view model state on each access, so the indicator
        // follows the state without rebuilding the delegate.
        val pullRefreshDelegate = remember {
            object : PullRefreshContainerDelegate {
                override fun onRefresh() {
                    viewModel.onUpdateUserConnections()
                }

                override val refreshing: Boolean
                    get() = viewModel.state.value.connections.isRefreshing
                override val indicatorTranslationY: Float
                    get() = 0f
            }
        }

        PullRefreshContainer(
            delegate = pullRefreshDelegate,
            modifier = AppModifiers.maxWidth.weight(1f)
        ) {
            // The same LazyListState drives both the list and the cross-scroll delegate, so nested
            // scrolling is coordinated with the list's own scroll position.
            val lazyListState = rememberLazyListState()

            val crossScrollDelegate = rememberCrossScrollDelegate(lazyListState)
            val nestedScrollConnection = rememberCrossScrollConnection(arrayOf(crossScrollDelegate))

            CrossScrollContainer(nestedScrollConnection) {
                // This id identifies the error dialog to the dialog manager, for both showing and
                // dismissing it.
                val id = rememberId()
                val manager = LocalDialogManager.current

                // Показывает диалог ошибки загрузки, пока в состоянии списка есть сообщение об ошибке.
                LaunchedEffect(viewModel, id, manager) {
                    // Starts from an already cancelled job so the first cancel in the collector
                    // does nothing.
                    var job: Job = AppDefaults.canceledJob
                    // distinctUntilChanged keeps an unchanged message from reopening the dialog on
                    // every state emission.
                    snapshotFlow { viewModel.state.value.connections?.tryExtractMessage(true) }
                        .distinctUntilChanged()
                        .collect { message ->
                            job.cancel()
                            // Each new message cancels the previous show or dismiss job, so only
                            // the latest message decides what the dialog shows.
                            job = launch {
                                if (message != null) {
                                    manager.showDialog(
                                        id,
                                        object : OptionDialog() {
                                            override val painterId: Int? = R.drawable.ic_wifi_off
                                            override val title: String = getString(R.string.loading_error)
                                            override val text: String = message
                                            override val primaryButtonText: String = getString(R.string.close)
                                            override val primaryButtonDelegate: RoundedButtonDelegate =
                                                object : RoundedButtonDelegate {
                                                    override val clickable: Boolean
                                                        get() = true
                                                    override val enabled: Boolean
                                                        get() = true
                                                    override val loading: Boolean
                                                        get() = false

                                                    // The close button and dismissal both call
                                                    // onResetUserConnectionState; if the resulting state
                                                    // carries no message, the collector above dismisses
                                                    // the dialog by id.
                                                    override fun onClick() {
                                                        viewModel.onResetUserConnectionState()
                                                    }
                                                }
                                            override val secondaryButtonText: String = getString(R.string.try_again)
                                            override val secondaryButtonDelegate: ButtonDelegate? = null
                                            override val tint: ColorProducer?
                                                get() = AppColors.outline

                                            override fun onDismiss() {
                                                viewModel.onResetUserConnectionState()
                                            }
                                        }
                                    )
                                } else {
                                    // A null message means no error, so any dialog still open
                                    // under this id is closed.
                                    manager.dismissDialog(id)
                                }
                            }
                        }
                }

                // Closes the dialog when this content leaves composition or the id changes, so an
                // error dialog does not stay open after the list is gone.
                DisposableEffect(id) {
                    onDispose {
                        manager.dismissDialog(id)
                    }
                }

                // Состояния списка кэшируются в хранилище по зарегистрированному id.
                val parentId = LocalRegisteredId.current
                // The UI list state is kept in LocalUiDbStorage under an id registered below the
                // current parent, so a later composition reuses the same MutableState instead of
                // starting empty.
                val cachedStorage = LocalUiDbStorage.current
                val cachedId = rememberRegisteredId(parentId)
                @Suppress("UNCHECKED_CAST")
                val lazyItemDataUiStateState = remember {
                    // On the first lookup nothing is cached, so a state is created from the
                    // current connections state with its list mapped to empty, then stored for
                    // reuse.
                    cachedStorage.getCachedValue(cachedId)
                        ?: mutableStateOf(
                            viewModel.state.value.connections.tryCastToSuccess()
                                .mapList { emptyList<LazyItemData<*>>() }
                        ).also { cachedStorage.setCachedValue(cachedId, it) }
                } as MutableState<UiListState<LazyItemData<*>>>

                // The plain item list gets its own registered id and cached MutableState, separate
                // from the UI state above.
                val listParentId = LocalRegisteredId.current
                val listStorage = LocalUiDbStorage.current
                val listCachedId = rememberRegisteredId(listParentId)
                @Suppress("UNCHECKED_CAST")
                val lazyItemDataState = remember {
                    listStorage.getCachedValue(listCachedId)
                        ?: mutableStateOf(emptyList<LazyItemData<*>>())
                            .also { listStorage.setCachedValue(listCachedId, it) }
                } as MutableState<List<LazyItemData<*>>>

                // Синхронизирует состояние списка с адаптером; сравнение списков выполняется вне главного потока.
                LaunchedEffect(key1 = Unit) {
                    // ReferentialHolder lets distinctUntilChanged pass each new state object
                    // through, even when it compares equal to the previous one.
                    snapshotFlow { ReferentialHolder(viewModel.state.value.connections) }
                        .distinctUntilChanged()
                        .collect { holder ->
                            val us = holder.data
                            // newUiStateValue starts as the current value, so it is replaced only
                            // when the computed state differs.
                            var newUiStateValue = lazyItemDataUiStateState.value
                            // When there is no list to extract, the state is mapped to an empty
                            // item list, and the cached item list is left as it was.
                            if (us.tryExtract() == null) {
                                val state = us.mapList { emptyList<LazyItemData<*>>() }
                                if (state != newUiStateValue) newUiStateValue = state
                            } else {
                                var newListValue = lazyItemDataState.value
                                // Comparing lists runs on the Default dispatcher; the state writes
                                // below happen after withContext returns to the collector's
                                // context.
                                withContext(Dispatchers.Default) {
                                    // compareLists builds items for the new connections against
                                    // the items currently held, or an empty list if none are.
                                    val state = us.mapList { lazyList ->
                                        adapter.compareLists(
                                            lazyList,
                                            lazyItemDataUiStateState.value.tryExtract() ?: emptyList()
                                        )
                                    }
                                    // Only a changed state replaces both the UI state and the item
                                    // list; an equal result keeps the existing item list.
                                    if (state != newUiStateValue) {
                                        newUiStateValue = state
                                        newListValue = state.extract()
                                    }
                                }
                                // The item list is written before the UI state, so when the new UI
                                // state is read the matching items are already in place.
                                lazyItemDataState.value = newListValue
                            }
                            lazyItemDataUiStateState.value = newUiStateValue
                        }
                }

                // Getters read the two cached states on each access, so the list sees updates
                // without this delegate being recreated.
                val loadListState = remember(viewModel, lazyItemDataUiStateState, lazyItemDataState) {
                    object : LoadingLazyListDelegate {
                        override val lazyItemData: List<LazyItemData<*>>
                            get() = lazyItemDataState.value
                        override val lazyItemDataUiState: UiListState<LazyItemData<*>>
                            get() = lazyItemDataUiStateState.value
                    }
                }
                // LoadingLazyColumn shows the shimmer while loading, the empty title and subtitle
                // for an empty list, and otherwise the adapter items.
                LoadingLazyColumn(
                    delegate = loadListState,
                    modifier = AppModifiers.maxWidth
                        .then(AppModifiers.containerModifierWithoutPadding)
                        .crossScroll(crossScrollDelegate),
                    state = lazyListState,
                    contentPadding = AppDimens.contentPaddingValues,
                    verticalArrangement = AppDimens.spacedBy12dp,
                    title = stringResource(R.string.connection_list_is_empty),
                    subtitle = stringResource(R.string.you_do_not_have_any_connections),
                    shimmer = {
                        repeat(6) { shimmerContent.Content() }
                    }
                )
            }
        }
    }
}
