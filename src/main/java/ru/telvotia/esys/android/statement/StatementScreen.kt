/*
 * Builds a screen with a top bar, a paginated and pull-to-refreshable list of statements, and a
 * button that sets a deeplink for creating a statement. StatementScreenViewModel owns the data.
 * Its itemListState is observed through snapshotFlow and diffed into LazyItemData by the adapter's
 * compareLists. The result is written into three MutableStates that a PaginationLazyListDelegate
 * exposes to PaginatedLazyColumn. Refresh and load-more requests flow back to the view model
 * through the two delegates. The view model's PaginationState is saved through UiDbStorage, and
 * the two list states are cached there so a cached value is reused when the composable is built
 * again.
 */
package ru.telvotia.esys.android.statement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.db.UiDbStorage
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.PaginationState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.pagination.PaginatedLazyColumn
import ru.telvotia.esys.android.core.list.pagination.PaginationLazyListDelegate
import ru.telvotia.esys.android.core.utils.DeeplinkUtils
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * The suppression covers the cast to VMT in the factory and the casts of the values returned by
 * getCachedValue.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ScreenContent() {
    // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is provided in the
    // composition.
    val owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val idGenerator: IdGenerator = LocalIdGenerator.current
    val storage: UiDbStorage = LocalUiDbStorage.current
    val registeredId: Int = rememberRegisteredId()
    // The Saver stores the holder under registeredId in storage, and a fresh PaginationState is
    // created only when nothing is restored.
    val savedState: UdfStateHolder<PaginationState> = rememberSaveable(
        saver = UdfStateHolder.Saver<PaginationState>(registeredId, storage)
    ) { UdfStateHolder(PaginationState()) }
    // ViewModelProvider.get returns the instance already in the owner's store for this class key,
    // so the factory and the savedState it captures are used only when no instance exists yet.
    val viewModel: StatementScreenViewModel = remember {
        val factory = object : ViewModelProvider.Factory {
            override fun <VMT : ViewModel> create(modelClass: Class<VMT>): VMT =
                StatementScreenViewModel(UdfViewModelData(savedState, idGenerator)) as VMT
        }
        // The owner's default creation extras are passed when it offers them, otherwise
        // CreationExtras.Empty.
        val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        ViewModelProvider(owner.viewModelStore, factory, extras).get(StatementScreenViewModel::class)
    }
    val statementsState = rememberLazyListState()
    // The adapter is remembered so compareLists in the collector below always diffs with the same
    // instance, and a tap on an item sets the detail deeplink from its id and the item itself.
    val statementsAdapter = remember {
        LazyListAdapter(
            StatementAdapterDelegate {
                DeeplinkUtils.setStatementDetailDeeplink(it.id, it)
            }
        )
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.statefulBackground(AppColors.surface2)
    ) {
        CommonTopAppBar(
            stringResource(ru.telvotia.esys.android.common.R.string.requests)
        )
        PullRefreshContainer(
            remember {
                object : PullRefreshContainerDelegate {
                    override val indicatorTranslationY: Float = 0f
                    /**
                     * This is a getter, so each read reflects the view model's current state
                     * instead of a value captured when the delegate was remembered.
                     */
                    override val refreshing: Boolean
                        get() = viewModel.state.value.itemListState.isKindOfLoad
                    override fun onRefresh() {
                        viewModel.onRefresh()
                    }
                }
            },
            Modifier.weight(1f)
        ) {
            // Both list states are cached in UiDbStorage under ids registered for the parent
            val parentId = LocalParentId.current
            val storage: UiDbStorage = LocalUiDbStorage.current
            val lazyItemDataUiStateId = rememberRegisteredId(parentId)
            // When nothing is cached, the state starts as the current itemListState with its list
            // replaced by an empty one. referentialEqualityPolicy treats any new object as a
            // change, even if it is equal.
            val lazyItemDataUiStateState: MutableState<UiListState<LazyItemData<*>>> = remember {
                (storage.getCachedValue(lazyItemDataUiStateId)
                    ?: mutableStateOf(
                        viewModel.state.value
                            .itemListState
                            .tryCastToSuccess()
                            .mapList { emptyList<LazyItemData<*>>() },
                        referentialEqualityPolicy()
                    ).also { storage.setCachedValue(lazyItemDataUiStateId, it) })
                    as MutableState<UiListState<LazyItemData<*>>>
            }
            val parentId1 = LocalParentId.current
            val storage2: UiDbStorage = LocalUiDbStorage.current
            // A second id under the same parent holds the flat item list, kept apart from the
            // UI-state value above.
            val lazyItemDataId = rememberRegisteredId(parentId1)
            val lazyItemDataState: MutableState<List<LazyItemData<*>>> = remember {
                (storage2.getCachedValue(lazyItemDataId)
                    ?: mutableStateOf(emptyList<LazyItemData<*>>(), referentialEqualityPolicy())
                        .also { storage2.setCachedValue(lazyItemDataId, it) })
                    as MutableState<List<LazyItemData<*>>>
            }
            // Unlike the two list states, this is not cached, so it starts as null each time and
            // is filled by the collector.
            val endListUiStateState: MutableState<UiState<Unit>?> = remember {
                mutableStateOf<UiState<Unit>?>(null)
            }
            // conflate drops intermediate states while a slow diff is running, so only the latest
            // itemListState is mapped next.
            LaunchedEffect(lazyItemDataUiStateState, lazyItemDataState, endListUiStateState) {
                snapshotFlow { ReferentialHolder(viewModel.state.value.itemListState) }
                    .conflate()
                    .collect { holder ->
                        val data = holder.data
                        var newUiStateValue = lazyItemDataUiStateState.value
                        val statementList = data.tryExtract()
                        var endListUiState: UiState<Unit>? = null
                        // Without an extractable list, only the UI state is replaced, by the state
                        // mapped to an empty item list. The flat list keeps its previous value and
                        // endListUiState becomes null.
                        if (statementList == null) {
                            val mapperState = data.mapList { emptyList<LazyItemData<*>>() }
                            if (mapperState != newUiStateValue) {
                                newUiStateValue = mapperState
                            }
                        } else {
                            // Example: an Error state that still holds items keeps showing them
                            // and gets UiState.Error(message) as the end-of-list state, while a
                            // state loading more gets UiState.Loading().
                            endListUiState = when {
                                data.isLoadingMore -> UiState.Loading()
                                data is UiListState.Error -> UiState.Error(data.message)
                                else -> null
                            }
                            var newListValue = lazyItemDataState.value
                            // Diffing against the previous items runs off the main thread
                            withContext(Dispatchers.Default) {
                                val mapperState = data.mapList {
                                    // compareLists receives the new statements together with the
                                    // items produced for the previous emission.
                                    statementsAdapter.compareLists(
                                        it,
                                        lazyItemDataUiStateState.value.tryExtract() ?: emptyList()
                                    )
                                }
                                // Both values are replaced only when the mapped state differs.
                                // Otherwise the old references are written back, and under the
                                // referential policy that is not a change.
                                if (mapperState != newUiStateValue) {
                                    newUiStateValue = mapperState
                                    newListValue = mapperState.extract()
                                }
                            }
                            // This write runs after withContext returns, back on the effect's own
                            // context.
                            lazyItemDataState.value = newListValue
                        }
                        // The UI state is written after the flat list, and endListUiState is
                        // overwritten each time, so it clears once loading more or the error ends.
                        lazyItemDataUiStateState.value = newUiStateValue
                        endListUiStateState.value = endListUiState
                    }
            }
            // The getters read the states on every access, so PaginatedLazyColumn sees new values
            // without the delegate being rebuilt. It is rebuilt only if one of the state objects
            // is replaced.
            val delegate: PaginationLazyListDelegate = remember(
                lazyItemDataUiStateState,
                lazyItemDataState,
                endListUiStateState
            ) {
                object : PaginationLazyListDelegate {
                    override val endListUiState: UiState<Unit>?
                        get() = endListUiStateState.value
                    override val lazyItemData: List<LazyItemData<*>>
                        get() = lazyItemDataState.value
                    override val lazyItemDataUiState: UiListState<LazyItemData<*>>
                        get() = lazyItemDataUiStateState.value
                    override fun onLoadMore() {
                        viewModel.onLoadMore()
                    }
                }
            }
            // title and subtitle are the texts for an empty list, and the trailing content lambda
            // adds nothing.
            PaginatedLazyColumn(
                delegate,
                AppModifiers.maxSize,
                statementsState,
                contentPadding = AppDimens.contentPaddingValues,
                verticalArrangement = AppDimens.spacedBy12dp,
                title = stringResource(ru.telvotia.esys.android.common.R.string.requests_list_is_empty),
                subtitle = stringResource(ru.telvotia.esys.android.common.R.string.you_do_not_have_any_requests),
            ) { }
        }
        // The box sits below the weighted list container, so the button stays at the bottom of the
        // column.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = AppModifiers.maxWidth.surface(
                delegate = rememberSurfaceDelegate()
            )
        ) {
            RoundedButton(
                stringResource(ru.telvotia.esys.android.common.R.string.new_request),
                remember {
                    // The button is always enabled and clickable, never shows loading, and only
                    // sets the create-statement deeplink.
                    object : RoundedButtonDelegate {
                        override val clickable: Boolean = true
                        override val enabled: Boolean = true
                        override val loading: Boolean = false
                        override fun onClick() {
                            DeeplinkUtils.setCreateStatementDeeplink()
                        }
                    }
                },
                AppModifiers.contentPadding
            )
        }
    }
}

/**
 * Content delegates to ScreenContent, which does not read id.
 */
class StatementScreen(override val id: Int) : BaseScreen() {

    @Composable
    override fun Content() = ScreenContent()
}
