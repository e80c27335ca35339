/*
 * Builds the account selection screen. ScreenContent restores or creates the UDF state and obtains
 * AccountViewModel through a factory. It wires a list adapter whose row tap updates the view
 * model, optionally sends the account back as a result, and navigates up. AccountListContent turns
 * the view model's accounts state into list item data using the adapter's compareLists, and shows
 * or dismisses a loading-error dialog as the state's message appears or clears. The list sits
 * inside pull-to-refresh and cross-scroll containers, with shimmer rows while it loads.
 */
package ru.telvotia.esys.android.account

import androidx.compose.runtime.Composable

import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.account.di.AccountModule
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollScope
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.db.rememberRetained as rememberStateSaveable
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.material.CanvasContent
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
 * A null resultId means the screen was opened to change the main account; a non-null one means the
 * chosen account is also sent to that result id. currentAccountId preselects an account; otherwise
 * the current account is used.
 */
class AccountScreen(
    override val id: Int,
    private val resultId: Int? = null,
    private val currentAccountId: Long? = null
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent(resultId, currentAccountId)
    }

    

    override val logTag: String get() = "ACCOUNT_SCREEN"
}


@Composable
fun ScreenContent(
    resultId: Int?,
    currentAccountId: Long?
) {
    val navController = LocalNavController.current
    val shimmerContent = remember { AccountAdapterDelegate.createShimmerContent() }

    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    val idGenerator = LocalIdGenerator.current
    val uiDbStorage = LocalUiDbStorage.current
    val rScreenId = rememberRegisteredId()
    // The initializer runs only when nothing was restored for this registered screen id; otherwise
    // the saved state held through uiDbStorage is reused.
    val savedState = rememberSaveable(saver = UdfStateHolder.Saver(rScreenId, uiDbStorage)) {
        // Without a passed id, the value of the current account flow must be an Account, as it is
        // cast directly.
        val accountId = currentAccountId
            ?: (AccountModule.observeCurrentAccountUseCase.currentAccountFlow.value as Account).id
        // needToChangeMainAccount is true exactly when no result id was given.
        UdfStateHolder(AccountState(currentAccountId = accountId, needToChangeMainAccount = resultId == null))
    }
    // ViewModelProvider returns the AccountViewModel already in the store owner if there is one,
    // so the factory, and with it the capture of savedState and idGenerator, runs only on first
    // creation.
    val viewModel = remember {
        ViewModelProvider(
            viewModelStoreOwner,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val data = UdfViewModelData(savedState, idGenerator)
                    val viewModel = AccountViewModel(data)
                    return viewModel as T
                }
            }
        )[AccountViewModel::class]
    }

    val bottomSheetManager = LocalBottomSheetManager.current
    val resultSender = LocalIdResultSender.current
    val connectionsId = rememberId()
    val adapter = remember {
        // Read on every call, so check circles follow the latest selection in the view model
        // rather than the value at the time the adapter was built.
        val currentAccountIdProvider = { viewModel.state.value.currentAccountId }
        // The order is selection in the view model, then the optional result, then leaving the
        // screen.
        val onAccountSelected = fun(account: Account) {
            viewModel.onSelectUserAccount(account)
            if (resultId != null) {
                resultSender.sendResult(resultId, account)
            }
            navController.navigateUp()
        }
        LazyListAdapter(
            AccountAdapterDelegate(
                currentAccountIdProvider,
                onAccountSelected
            ) { connections ->
                val bottomSheet = ConnectionsBottomSheet(connectionsId, connections)
                // The sheet uses connectionsId, the same id bound by BindBottomSheetEffect below.
                bottomSheetManager.createBottomSheet(bottomSheet)
            }
        )
    }

    BindBottomSheetEffect(connectionsId)

    Column(
        modifier = AppModifiers.maxSize
    ) {
        CommonTopAppBar(
            header = stringResource(R.string.select_account)
        )

        // refreshing is read from the state on each access, so the indicator follows the view
        // model; a pull calls onUpdate, and the indicator offset stays at 0.
        val refreshDelegate = remember {
            object : PullRefreshContainerDelegate {

                override val refreshing: Boolean
                    get() = viewModel.state.value.accountsState.isRefreshing

                override fun onRefresh() {
                    viewModel.onUpdate()
                }

                override val indicatorTranslationY: Float
                    get() = 0f
            }
        }

        PullRefreshContainer(refreshDelegate) {
            val lazyListState = rememberLazyListState()
            // The same delegate built from the list state is both the only entry in the
            // cross-scroll connection and the one applied to the column through crossScroll.
            val crossScrollDelegate = rememberCrossScrollDelegate(lazyListState)
            CrossScrollContainer(
                crossScrollConnection = rememberCrossScrollConnection(arrayOf(crossScrollDelegate))
            ) {
                AccountListContent(
                    viewModel,
                    adapter,
                    crossScrollDelegate,
                    lazyListState,
                    shimmerContent
                )
            }
        }
    }

}

@Composable
private fun CrossScrollScope.AccountListContent(
    viewModel: AccountViewModel,
    adapter: LazyListAdapter,
    crossScrollDelegate: CrossScrollDelegate,
    lazyListState: LazyListState,
    shimmerContent: CanvasContent
) {
    val errorId = rememberId()
    val dialogManager = LocalDialogManager.current
    // Restarts whenever the view model, dialog manager or error id changes.
    LaunchedEffect(viewModel, dialogManager, errorId) {
        // Holds the current show/dismiss job; each new distinct message cancels the previous job
        // before launching, so a newer message supersedes an older one still running.
        var job: Job = AppDefaults.canceledJob
        // Shows the loading error dialog while an error message is present, hides it otherwise
        snapshotFlow { viewModel.state.value.accountsState.tryExtractMessage(true) }
            .distinctUntilChanged()
            .collect { message ->
                job.cancel()
                job = launch {
                    if (message != null) {
                        val errorText: String = message
                        val errorPainterId: Int? = R.drawable.ic_wifi_off
                        val errorTitle = getString(R.string.loading_error)
                        val closeText = getString(R.string.close)
                        // The close button and dismissing the dialog both call
                        // onResetUserAccountsState.
                        val resetDelegate = object : RoundedButtonDelegate {
                            override val enabled: Boolean
                                get() = true
                            override val loading: Boolean
                                get() = false
                            override val clickable: Boolean
                                get() = true
                            override fun onClick() {
                                viewModel.onResetUserAccountsState()
                            }
                        }
                        val tryAgainText = getString(R.string.try_again)
                        val dialog = object : OptionDialog() {

                            override val title: String
                                get() = errorTitle

                            override val text: String
                                get() = errorText

                            override val tint: androidx.compose.ui.graphics.ColorProducer?
                                get() = AppColors.outline

                            override val primaryButtonText: String
                                get() = closeText

                            override val primaryButtonDelegate: RoundedButtonDelegate
                                get() = resetDelegate

                            override val secondaryButtonText: String
                                get() = tryAgainText

                            override val secondaryButtonDelegate: ButtonDelegate?
                                get() = null

                            override val painterId: Int?
                                get() = errorPainterId

                            override fun onDismiss() {
                                viewModel.onResetUserAccountsState()
                            }
                        }
                        // errorId ties this dialog to the dismiss calls below and on dispose.
                        dialogManager.showDialog(errorId, dialog)
                    } else {
                        dialogManager.dismissDialog(errorId)
                    }
                }
            }
    }
    // Dismisses the dialog when this content leaves composition, so it is not left showing after
    // the list is gone.
    DisposableEffect(errorId) {
        onDispose {
            dialogManager.dismissDialog(errorId)
        }
    }

    // Starts from the current accounts state with its items mapped to an empty list; the collector
    // below replaces it as states arrive.
    val lazyItemDataUiStateState = rememberStateSaveable {
        mutableStateOf(
            viewModel.state.value.accountsState.tryCastToSuccess()
                .mapList { emptyList<LazyItemData<*>>() }
        )
    }
    // Flat item list shown by the column; it changes only when a state carrying a list yields a
    // different result.
    val lazyItemDataState = rememberStateSaveable {
        mutableStateOf(emptyList<LazyItemData<*>>())
    }

    LaunchedEffect(Unit) {
        // Each state is wrapped in ReferentialHolder, so distinctUntilChanged compares holders by
        // the holder's own equality rather than by UiListState's.
        snapshotFlow { ReferentialHolder(viewModel.state.value.accountsState) }
            .distinctUntilChanged()
            .collect { holder ->
                val data = holder.data
                var newUiStateValue = lazyItemDataUiStateState.value
                // When the state has no list, only the ui state changes, to the state with an
                // empty list, and the last item list is kept.
                if (data.tryExtract() == null) {
                    val newUiState = data.mapList { emptyList<LazyItemData<*>>() }
                    if (newUiState != newUiStateValue) {
                        newUiStateValue = newUiState
                    }
                } else {
                    var newListValue = lazyItemDataState.value
                    // Diffing the item lists is done off the main thread
                    withContext(Dispatchers.Default) {
                        // compareLists gets the new accounts and the item data extracted from the
                        // previous ui state, or an empty list if there is none, and its result
                        // becomes the list inside the new ui state.
                        val newUiState = data.mapList { list ->
                            adapter.compareLists(
                                list,
                                lazyItemDataUiStateState.value.tryExtract() ?: emptyList()
                            )
                        }
                        // Both values are replaced only when the new ui state differs from the
                        // current one; otherwise the old list object is written back unchanged.
                        if (newUiState != newUiStateValue) {
                            newUiStateValue = newUiState
                            newListValue = newUiState.extract()
                        }
                    }
                    // Assigned after withContext returns, back in the effect's own context rather
                    // than on Dispatchers.Default.
                    lazyItemDataState.value = newListValue
                }
                // Written after the item list, so on the success path both are updated in the same
                // collect step.
                lazyItemDataUiStateState.value = newUiStateValue
            }
    }

    // The getters read the state holders at access time, so the remembered object stays valid as
    // their values change.
    val loadingLazyListDelegate = remember(viewModel, lazyItemDataUiStateState, lazyItemDataState) {
        object : LoadingLazyListDelegate {

            override val lazyItemDataUiState: UiListState<LazyItemData<*>>
                get() = lazyItemDataUiStateState.value

            override val lazyItemData: List<LazyItemData<*>>
                get() = lazyItemDataState.value
        }
    }
    // While loading, the shimmer draws six placeholder rows: one before the repeat and five inside
    // it.
    LoadingLazyColumn(
        delegate = loadingLazyListDelegate,
        modifier = AppModifiers.containerModifierWithoutPadding.crossScroll(crossScrollDelegate),
        state = lazyListState,
        contentPadding = AppDimens.contentPaddingValues,
        verticalArrangement = AppDimens.spacedBy16dp,
        shimmer = {
            shimmerContent.Content()
            repeat(5) {
                shimmerContent.Content()
            }
        }
    )
}
