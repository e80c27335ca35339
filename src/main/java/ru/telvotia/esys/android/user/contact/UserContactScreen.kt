/*
 * Screen listing the user's phone numbers: a main number with an edit action, and a
 * pull-to-refresh list of all numbers with an add action. ScreenContent builds a
 * UserContactViewModel around a saveable UdfStateHolder and then observes its state in two
 * effects. One turns an update error message into a dialog; the other maps the contacts into list
 * items through the adapter's compareLists. The contact, edit and add actions all open bottom
 * sheets under one shared id.
 */
package ru.telvotia.esys.android.user.contact

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.image.ClickableIcon
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.entity.phoneNumber.text
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.decorator.DividerDecorator
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn
import ru.telvotia.esys.android.core.list.loading.LoadingLazyListDelegate
import ru.telvotia.esys.android.user.contact.add.UserContactAddBottomSheet

/**
 * Carries only the screen id; all content and state are built in ScreenContent.
 */
data class UserContactScreen(override val id: Int) : BaseScreen() {

    override val logTag: String
        get() = "USER_CONTACT_SCREEN"

    @Composable
    override fun Content() {
        ScreenContent()
    }
}

@Composable
private fun ScreenContent() {
    // The non-null assertion means a ViewModelStoreOwner must be present in the composition, or
    // this throws.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current!!
    val idGenerator = LocalIdGenerator.current
    val uiDbStorage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId()
    // The saver stores and restores the holder under registeredId in uiDbStorage; a fresh
    // UserContactState is built only when nothing is restored.
    val savedState = rememberSaveable(saver = UdfStateHolder.Saver(registeredId, uiDbStorage)) {
        UdfStateHolder(UserContactState())
    }
    // ViewModelProvider calls create only when the owner holds no UserContactViewModel yet, so a
    // view model that already exists keeps the state holder it was first built with.
    val viewModel = remember {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                UserContactViewModel(UdfViewModelData(savedState, idGenerator)) as T
        }
        ViewModelProvider(viewModelStoreOwner, factory)[UserContactViewModel::class.java]
    }
    val decorator = remember {
        DividerDecorator(AppDimens.d0dp, AppDimens.horizontalContentPadding)
    }
    val bottomSheetManager = LocalBottomSheetManager.current
    // One id is shared by the contact, edit and add sheets and is bound through
    // BindBottomSheetEffect below.
    val contactBottomSheetId = rememberId()
    // Remembered without keys, so the callback keeps the first bottomSheetManager and sheet id. A
    // tap opens the sheet in options mode, because edit defaults to false, for the tapped contact.
    val adapter = remember {
        LazyListAdapter(UserContactAdapterDelegate {
            bottomSheetManager.createBottomSheet(UserContactBottomSheet(contactBottomSheetId, it.contact))
        })
    }
    BindBottomSheetEffect(contactBottomSheetId)

    // Shows an error dialog while the contacts update state carries a message
    val dialogId = rememberId()
    val dialogManager = LocalDialogManager.current
    LaunchedEffect(viewModel, dialogId, dialogManager) {
        // Placeholder so that job.cancel() can be called before the first launch.
        var job: Job = AppDefaults.canceledJob
        // The flow emits what tryExtractMessage(null) returns: a non-null value shows the dialog
        // and null dismisses it. distinctUntilChanged drops repeats, so the dialog is shown or
        // dismissed only when the message actually changes.
        snapshotFlow { viewModel.state.value.updateContactsState.tryExtractMessage(null) }
            .distinctUntilChanged()
            .collect { message ->
                job.cancel()
                job = launch {
                    if (message != null) {
                        val dialogPainterId: Int? = R.drawable.ic_wifi_off
                        val dialogTitle = getString(R.string.loading_error)
                        val dialogPrimaryButtonText = getString(R.string.close)
                        // Both the Close button and a dismiss of the dialog call
                        // onResetUpdateState, so either way of closing clears the update state.
                        val dialogPrimaryButtonDelegate = object : RoundedButtonDelegate {
                            override val clickable: Boolean get() = true
                            override val enabled: Boolean get() = true
                            override val loading: Boolean get() = false

                            override fun onClick() {
                                viewModel.onResetUpdateState()
                            }
                        }
                        val dialogSecondaryButtonText = getString(R.string.try_again)
                        val dialogSecondaryButtonDelegate: ButtonDelegate? = null
                        // The dialog captures the message of this emission, so a new message
                        // produces a new dialog object under the same dialogId.
                        dialogManager.showDialog(dialogId, object : OptionDialog() {
                            override val painterId: Int? get() = dialogPainterId
                            override val title: String get() = dialogTitle
                            override val text: String get() = message
                            override val primaryButtonText: String get() = dialogPrimaryButtonText
                            override val primaryButtonDelegate: RoundedButtonDelegate get() = dialogPrimaryButtonDelegate
                            override val secondaryButtonText: String get() = dialogSecondaryButtonText
                            override val secondaryButtonDelegate: ButtonDelegate? get() = dialogSecondaryButtonDelegate
                            override val tint get() = AppColors.outline

                            override fun onDismiss() {
                                viewModel.onResetUpdateState()
                            }
                        })
                    } else {
                        dialogManager.dismissDialog(dialogId)
                    }
                }
            }
    }
    // Dismisses the dialog when this screen leaves composition or dialogId changes, so the dialog
    // does not outlive the screen.
    DisposableEffect(dialogId) { onDispose { dialogManager.dismissDialog(dialogId) } }

    Column(verticalArrangement = Arrangement.Top, modifier = Modifier) {
        CommonTopAppBar(stringResource(R.string.all_phone_numbers))
        // refreshing reads the view model state on every access, so the indicator follows
        // updateContactsState without the delegate being rebuilt; onRefresh asks the view model
        // for an update.
        val pullRefreshContainerDelegate = remember {
            object : PullRefreshContainerDelegate {
                override val indicatorTranslationY: Float get() = 0f

                override val refreshing: Boolean
                    get() = viewModel.state.value.updateContactsState.isRefreshing

                override fun onRefresh() {
                    viewModel.onUpdate()
                }
            }
        }
        PullRefreshContainer(pullRefreshContainerDelegate) {
            val lazyListState = rememberLazyListState()
            // The delegate wraps lazyListState and is attached to the list column below through
            // crossScroll, and it is also the only delegate in the connection used by the
            // container.
            val crossScrollDelegate = rememberCrossScrollDelegate(lazyListState)
            CrossScrollContainer(rememberCrossScrollConnection(arrayOf(crossScrollDelegate))) {
                Column(
                    modifier = AppModifiers.containerModifier,
                    verticalArrangement = AppDimens.spacedBy12dp
                ) {
                    BasicText(
                        stringResource(R.string.main_phone_number),
                        style = AppTypography.bold14,
                        color = AppColors.outline
                    )
                    Row(modifier = AppModifiers.paddingVertical12dp) {
                        // A remembered lambda is passed instead of a String, so the current main
                        // number is read whenever StatefulText calls it.
                        StatefulText(
                            remember<() -> String>(viewModel) { { mainPhoneNumberText(viewModel) } },
                            AppTypography.regular16,
                            AppColors.onSurface,
                            Modifier.weight(1f)
                        )
                        // The edit icon is visible only while a main number exists, and it fades
                        // in and out as the number appears or disappears.
                        StatefulAnimatedVisibility(
                            remember(viewModel) { { hasMainPhoneNumber(viewModel) } },
                            fadeIn(),
                            fadeOut()
                        ) {
                            // Reads mainPhoneNumber at click time and opens the sheet in edit
                            // mode. The icon is visible only while that value is non-null, which
                            // is what the non-null assertion expects.
                            val editClickableDelegate = remember(bottomSheetManager, contactBottomSheetId, viewModel) {
                                object : ClickableDelegate {
                                    override val clickable: Boolean get() = true

                                    override fun onClick() {
                                        bottomSheetManager.createBottomSheet(
                                            UserContactBottomSheet(
                                                contactBottomSheetId,
                                                viewModel.state.value.mainPhoneNumber!!,
                                                true
                                            )
                                        )
                                    }
                                }
                            }
                            ClickableIcon(R.drawable.ic_edit, editClickableDelegate, tint = AppColors.primary)
                        }
                    }
                }
                Column(
                    modifier = AppModifiers.paddingTop16dp.then(AppModifiers.containerModifier)
                        .crossScroll(crossScrollDelegate),
                    verticalArrangement = AppDimens.spacedBy12dp
                ) {
                    Row(
                        modifier = AppModifiers.maxWidth,
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BasicText(
                            stringResource(R.string.all_phone_numbers),
                            style = AppTypography.bold14,
                            color = AppColors.outline
                        )
                        // Remembered without keys, so it keeps the first bottomSheetManager and
                        // sheet id, and it opens the add sheet under the same shared id as the
                        // other sheets.
                        val addClickableDelegate = remember {
                            object : ClickableDelegate {
                                override val clickable: Boolean get() = true

                                override fun onClick() {
                                    bottomSheetManager.createBottomSheet(UserContactAddBottomSheet(contactBottomSheetId))
                                }
                            }
                        }
                        Row(
                            modifier = Modifier.scalingClickable(addClickableDelegate),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            BasicText(
                                stringResource(R.string.add),
                                style = AppTypography.semiBold14,
                                color = AppColors.primary
                            )
                            Icon(
                                R.drawable.ic_add_circle,
                                modifier = AppModifiers.size24dp.then(AppModifiers.paddingStart6dp)
                            )
                        }
                    }

                    // List states are cached in the UI storage so they survive recreation
                    val uiStateParentId = LocalParentId.current
                    val uiStateStorage = LocalUiDbStorage.current
                    val uiStateRegisteredId = rememberRegisteredId(uiStateParentId)
                    @Suppress("UNCHECKED_CAST")
                    val lazyItemDataUiStateState = remember {
                        uiStateStorage.getCachedValue(uiStateRegisteredId) as MutableState<UiListState<LazyItemData<*>>>?
                            ?: mutableStateOf(
                                viewModel.state.value.contacts.tryCastToSuccess()
                                    .mapList<LazyItemData<*>> { emptyList() }
                            ).also { uiStateStorage.setCachedValue(uiStateRegisteredId, it) }
                    }
                    val listParentId = LocalParentId.current
                    val listStorage = LocalUiDbStorage.current
                    val listRegisteredId = rememberRegisteredId(listParentId)
                    @Suppress("UNCHECKED_CAST")
                    val lazyItemDataState = remember {
                        listStorage.getCachedValue(listRegisteredId) as MutableState<List<LazyItemData<*>>>?
                            ?: mutableStateOf<List<LazyItemData<*>>>(emptyList())
                                .also { listStorage.setCachedValue(listRegisteredId, it) }
                    }
                    // Has no keys, so the collector starts once and runs for as long as this
                    // composable stays in composition.
                    LaunchedEffect(*emptyArray<Any?>()) {
                        // Each contacts state is wrapped in a ReferentialHolder before
                        // distinctUntilChanged, so the equality check is the holder's rather than
                        // the state's own.
                        snapshotFlow { ReferentialHolder(viewModel.state.value.contacts) }
                            .distinctUntilChanged()
                            .collect { holder ->
                                val data = holder.data
                                var newUiStateValue = lazyItemDataUiStateState.value
                                // When no list can be extracted, only the UI state is mapped to an
                                // empty list, and the cached item list keeps its last value.
                                if (data.tryExtract() == null) {
                                    val state = data.mapList<LazyItemData<*>> { emptyList() }
                                    // Assigning only on inequality keeps the current object when
                                    // nothing changed.
                                    if (state != newUiStateValue) {
                                        newUiStateValue = state
                                    }
                                } else {
                                    var newListValue = lazyItemDataState.value
                                    // Diffing of the lists runs off the main thread
                                    withContext(Dispatchers.Default) {
                                        // Each new list is built by adapter.compareLists from the
                                        // new contacts and the items of the current UI state, or
                                        // from an empty list when that state holds none.
                                        val state = data.mapList {
                                            adapter.compareLists(
                                                it,
                                                lazyItemDataUiStateState.value.tryExtract() ?: emptyList()
                                            )
                                        }
                                        // The item list is replaced by the extracted list only
                                        // when the mapped state differs; otherwise the previous
                                        // list is written back unchanged.
                                        if (state != newUiStateValue) {
                                            newUiStateValue = state
                                            newListValue = state.extract()
                                        }
                                    }
                                    // The item list is set after withContext returns and before
                                    // the UI state, so within one emission the list is always
                                    // updated first.
                                    lazyItemDataState.value = newListValue
                                }
                                // The UI state is assigned on every emission, in both branches,
                                // either to its new value or back to its current value.
                                lazyItemDataUiStateState.value = newUiStateValue
                            }
                    }
                    // The getters read both cached states on each access, so LoadingLazyColumn
                    // sees every update without the delegate being rebuilt.
                    val loadingLazyListDelegate = remember(viewModel, lazyItemDataUiStateState, lazyItemDataState) {
                        object : LoadingLazyListDelegate {
                            override val lazyItemData: List<LazyItemData<*>>
                                get() = lazyItemDataState.value

                            override val lazyItemDataUiState: UiListState<LazyItemData<*>>
                                get() = lazyItemDataUiStateState.value
                        }
                    }
                    // The title and subtitle strings describe the empty list of phone numbers.
                    LoadingLazyColumn(
                        loadingLazyListDelegate,
                        state = lazyListState,
                        verticalArrangement = AppDimens.spacedBy8dp,
                        itemDecorator = decorator,
                        title = stringResource(R.string.phone_numbers_list_is_empty),
                        subtitle = stringResource(R.string.you_do_not_have_any_phone_numbers)
                    ) {
                    }
                }
            }
        }
    }
}

/**
 * Falls back to the not-specified string when there is no main number or its phone number is null.
 */
private fun mainPhoneNumberText(viewModel: UserContactViewModel): String =
    viewModel.state.value.mainPhoneNumber?.phoneNumber?.text ?: getString(R.string.not_specified)

/**
 * Controls whether the edit icon is visible, so it decides when the edit click handler can run.
 */
private fun hasMainPhoneNumber(viewModel: UserContactViewModel): Boolean = viewModel.state.value.mainPhoneNumber != null
