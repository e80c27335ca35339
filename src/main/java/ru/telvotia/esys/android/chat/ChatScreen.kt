/*
 * Renders the support chat screen: it restores the UDF state, obtains a ChatScreenViewModel bound
 * to that state, and asks the view model to connect while the screen is shown and to disconnect
 * when it leaves. View-model state flows through a snapshotFlow into a cached list state. The
 * adapter diffs that list on a background dispatcher, and the result is shown by Messages in a
 * reversed lazy column. A header shows the connection or typing status. The input row writes into
 * a saveable TextFieldValue through InputMessageDelegate and sends text, files and keyboard keys
 * back through the same view model.
 */
package ru.telvotia.esys.android.chat

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chat.message.SentChatMessage as ChatMessage
import chat.KeyboardKey
import events.SendingState as OperatorState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvotia.esys.android.chat.chatMessageItem.LoadingMoreItem
import ru.telvotia.esys.android.chat.delegate.ChatMessageResponseAdapterDelegate
import ru.telvotia.esys.android.chat.delegate.InputMessageDelegate
import ru.telvotia.esys.android.chat.delegate.KeyboardDelegate
import ru.telvotia.esys.android.chat.delegate.LoadingMoreDelegate
import ru.telvotia.esys.android.chat.delegate.MessageErrorDelegate
import ru.telvotia.esys.android.chat.delegate.SentChatMessageAdapterDelegate
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyListDelegate
import ru.telvotia.esys.android.core.navigation.BaseScreen
import socket.SocketState
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.State
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import ru.telvotia.esys.android.chat.delegate.mimeTypesForPicker
import ru.telvotia.esys.android.chat.delegate.pickFileIntent
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.backpress.LocalBackPressedRegistry
import ru.telvotia.esys.android.common.field.content.TextInputField
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldDelegate
import ru.telvotia.esys.android.common.image.ClickableIcon
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.core.content.common.ErrorContent
import ru.telvotia.esys.android.core.content.common.TopAppBarBackPressIcon
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyColumn

/**
 * Screen identified by the given id; its state lives in the composition, in the view model and in
 * the UI storage.
 */
class ChatScreen(override val id: Int) : BaseScreen() {

    @Composable
    override fun Content() {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        val idGenerator = LocalIdGenerator.current
        val storage = LocalUiDbStorage.current
        val registeredId = rememberRegisteredId()
        // State is restored by UdfStateHolder.Saver under registeredId in the UI storage. Only on
        // first creation does it start from an empty ChatScreenState, and the same holder is
        // handed to the view model.
        val savedState = rememberSaveable(saver = UdfStateHolder.Saver(registeredId, storage)) {
            UdfStateHolder(ChatScreenState())
        }
        // ViewModelProvider returns an existing ChatScreenViewModel from the store owner if one is
        // there. The factory, and so the capture of this composition's savedState, only runs when
        // none exists yet.
        val vm = remember {
            ViewModelProvider(viewModelStoreOwner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ChatScreenViewModel(UdfViewModelData(savedState, idGenerator)) as T
                }
            })[ChatScreenViewModel::class]
        }
        // The socket check comes before the typing check. For example, a disconnected socket while
        // the operator is TYPING shows the waiting text, not the typing text. A null result means
        // there is no subtitle, and TopAppBar then uses the larger title style.
        val socketState = remember(vm) {
            derivedStateOf {
                if (vm.state.value.socketState != SocketState.CONNECTED) {
                    getString(R.string.waiting_for_connection)
                } else if (vm.state.value.operatorState == OperatorState.TYPING) {
                    getString(R.string.operator_is_typing)
                } else {
                    null
                }
            }
        }
        // SideEffect runs after every successful recomposition of Content, so onConnect is invoked
        // repeatedly rather than once per screen visit.
        SideEffect {
            vm.onConnect()
        }
        // Runs onDisconnect when Content leaves the composition or the vm instance changes.
        DisposableEffect(vm) {
            onDispose {
                vm.onDisconnect()
            }
        }
        // Built once per composition. The delegates route item callbacks to the view model: a
        // keyboard key is sent as a text message, failed sent messages can be resent or deleted,
        // and tapping the loading-more item requests older messages.
        val listAdapter = remember {
            LazyListAdapter(
                ChatMessageResponseAdapterDelegate(object : KeyboardDelegate {
                    override fun onClick(key: KeyboardKey) {
                        vm.onSendText(key.text)
                    }

                    override fun showKeyboard(messageId: String): Boolean {
                        return vm.getShowKeyboard(messageId)
                    }

                }),
                SentChatMessageAdapterDelegate(object : MessageErrorDelegate {
                    override fun onResend(message: ChatMessage) {
                        vm.onResentMessage(message)
                    }

                    override fun onDelete(message: ChatMessage) {
                        vm.onDeleteMessage(message)
                    }

                }, object : ClickableDelegate {
                    override val clickable: Boolean = true
                    override fun onClick() {

                    }

                }),
                LoadingMoreDelegate(object : ClickableDelegate {
                    override val clickable: Boolean = true
                    override fun onClick() {
                        vm.onLoadMore()
                    }

                })
            )
        }
        var isInitialy = remember { mutableStateOf(true) }
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        val parentId = LocalParentId.current
        val itemsStorage = LocalUiDbStorage.current
        // The key is registered under the parent id, so the cached list below is scoped to that
        // parent.
        val itemsId = rememberRegisteredId(parentId)
        // The list state is cached in the storage so it survives leaving the composition
        @Suppress("UNCHECKED_CAST")
        val lazyItemsDataState = remember {
            // The cast assumes that anything cached under itemsId is this MutableState. With
            // referentialEqualityPolicy, a write counts as a change whenever the list reference
            // differs, without comparing contents.
            itemsStorage.getCachedValue(itemsId)
                ?: mutableStateOf(emptyList<LazyItemData<*>>(), referentialEqualityPolicy()).also {
                    itemsStorage.setCachedValue(itemsId, it)
                }
        } as MutableState<List<LazyItemData<*>>>
        // snapshotFlow reruns its block on every read-state change. While scrollToEnd is set, it
        // launches a scroll after a 100 ms delay. Index 0 is the newest message because the column
        // uses reverseLayout.
        LaunchedEffect(lazyItemsDataState) {
            snapshotFlow {
                if (vm.state.value.messagesData.scrollToEnd) {
                    scope.launch {
                        delay(100L)
                        try {
                            listState.scrollToItem(0)
                            Log.e("Chat", "Scroll to ${vm.state.value.messagesData.messages.size}")
                        } catch (e: Throwable) {
                            // a failed scroll is ignored
                        }
                        if (isInitialy.value) {
                            isInitialy.value = false
                        }
                    }
                }
                // The emitted list is the messages followed by one LoadingMoreItem that carries
                // the loading state. In the reversed layout that trailing item is drawn above the
                // oldest message.
                ReferentialHolder(
                    (vm.state.value.messagesData.messages + listOf(LoadingMoreItem(vm.state.value.loadingMessagesState))).toList()
                )
            }.distinctUntilChanged().collect { holder ->
                lazyItemsDataState.value = withContext(Dispatchers.Default) {
                    // The diff of the new list against the currently shown one runs on
                    // Dispatchers.Default. Because collect is sequential, the next emission waits
                    // until this diff has been written back.
                    listAdapter.compareLists(holder.data, lazyItemsDataState.value)
                }
            }
        }
        // lazyItemData is delegated to the state, so every read by the list observes the latest
        // diffed list and recomposes on change.
        val listDelegate = remember(lazyItemsDataState) {
            object : StatefulLazyListDelegate {
                override val lazyItemData: List<LazyItemData<*>> by lazyItemsDataState
            }
        }
        // Exposes only initInProgress, so Messages is notified when that field changes rather than
        // on every state update.
        val initState = remember {
            derivedStateOf {
                vm.state.value.initInProgress
            }
        }
        LaunchedEffect(*emptyArray<Any?>()) {
            var job: Job = AppDefaults.canceledJob
            snapshotFlow { vm.state.value.loadingMessagesState }
                .distinctUntilChanged()
                .collect {
                    job.cancel()
                    job = launch {
                        (vm.state.value.messagesData.messages + listOf(LoadingMoreItem(vm.state.value.loadingMessagesState))).toList()
                    }
                }
        }
        var message = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
        // The padding unites the status bar, navigation bar and IME insets, so the input row stays
        // above the on-screen keyboard.
        Column(
            modifier = AppModifiers.maxSize
                .statefulBackground(AppColors.surface)
                .windowInsetsPadding(WindowInsets.statusBars.union(WindowInsets.navigationBars).union(WindowInsets.ime)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopAppBar(Modifier.statefulBackground(AppColors.surface2), socketState)
            Column(modifier = Modifier.weight(1f)) {
                // The weighted spacer takes the height left over by the list, pushing short
                // content and the shimmer placeholders down to the input row.
                Spacer(modifier = Modifier.weight(1f))
                // A load is requested when the list cannot scroll further toward older items,
                // initialisation has succeeded, and the last visible index is within ten of the
                // end. For example, with 50 items and last visible index 45, the check is 45 > 40,
                // which is true. snapshotFlow emits only when the result changes and the filter
                // keeps only true, so each false-to-true transition calls onLoadMore once.
                LaunchedEffect(listDelegate) {
                    snapshotFlow {
                        !listState.canScrollForward &&
                            vm.state.value.initInProgress is UiState.Success &&
                            (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >
                            // With no visible items the index falls back to 0, which passes
                            // whenever fewer than ten items exist.
                            listState.layoutInfo.totalItemsCount - 10
                    }.filter { it }.collect {
                        Log.e("Chat", "Load more index = ${listState.firstVisibleItemIndex}")
                        vm.onLoadMore()
                    }
                }
                Messages(listDelegate, listState, initState)
            }
            // Remembered once. Both reads and writes go straight to the saveable message state, so
            // the text field and the send action always see the same value.
            val inputDelegate = remember {
                object : InputMessageDelegate {
                    override val message: TextFieldValue get() {
                        return message.value
                    }

                    override fun onSetMessage(value: TextFieldValue) {
                        message.value = value
                    }

                    override fun onSelectFile(uri: Uri) {
                        vm.onSelectFile(uri)
                    }

                    override fun onSendMessage() {
                        // Sends the current text and then clears the field. The send button's
                        // clickable rule keeps blank text from reaching this call.
                        vm.onSendText(message.value.text)
                        message.value = TextFieldValue()
                    }

                    override fun hasInitEnded(): Boolean {
                        // Only UiState.Success counts as finished. Loading and Error both keep
                        // sending disabled.
                        return vm.state.value.initInProgress is UiState.Success
                    }
                }
            }
            InputMessage(inputDelegate)
        }
    }

}

/**
 * Input row: an attach icon that opens a file picker, a text field with a hint drawn underneath,
 * and a send icon gated on the text and on initialisation.
 */
@Composable
internal fun InputMessage(
    delegate: InputMessageDelegate,
) {
    // Only a RESULT_OK result with a non-null data Uri reaches onSelectFile. A cancelled pick is
    // ignored.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let(delegate::onSelectFile)
        }
    }

    Row(
        modifier = AppModifiers.maxWidth
            .surface(delegate = rememberSurfaceDelegate())
            .then(AppModifiers.paddingAll16dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = AppDimens.spacedBy8dp,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ClickableIcon(
            resId = R.drawable.ic_attach_file_add,
            delegate = remember {
                object : ClickableDelegate {
                    override val clickable: Boolean
                        get() = true

                    override fun onClick() {
                        // Opens the picker intent limited to the MIME types listed in
                        // mimeTypesForPicker.
                        launcher.launch(pickFileIntent(supportedMimeTypes = mimeTypesForPicker))
                    }
                }
            },
            tint = AppColors.outline,
        )

        Box(
            modifier = Modifier
                .weight(1f)
                .statefulBackground(AppColors.inputSearch, AppShapes.rounded6dp)
                .then(AppModifiers.paddingAll8dp),
        ) {
            // Hint drawn under the input field while the message is blank
            StatefulText(
                text = {
                    if (!delegate.message.text.isBlank()) {
                        ""
                    } else {
                        // Whitespace-only input such as two spaces still counts as blank, so the
                        // hint stays visible under it.
                        getString(R.string.enter_message)
                    }
                },
                style = AppTypography.regular16,
                color = AppColors.outline,
            )

            // The focus requester and focus flag are remembered, so the field delegate keyed on
            // the requester is created only once.
            val fieldFocusRequester = remember {
                FocusRequester()
            }
            val focusedState = remember {
                mutableStateOf(false)
            }

            TextInputField(
                remember(fieldFocusRequester) {
                    object : TextInputFieldDelegate {
                        /**
                         * The field's focus is stored in focusedState, which survives
                         * recomposition together with the delegate.
                         */
                        override var focused: Boolean by focusedState

                        override val enabled: Boolean
                            get() = true

                        /**
                         * The field keeps no text of its own. It reads from and writes back to
                         * InputMessageDelegate, so the screen's saveable message is the single
                         * source of the text.
                         */
                        override var textFieldValue: TextFieldValue
                            get() = delegate.message
                            set(value) = delegate.onSetMessage(value)

                        override val focusRequester: FocusRequester = fieldFocusRequester

                        override val visualTransformation: VisualTransformation
                            get() = VisualTransformation.None
                    }
                },
            )
        }

        ClickableIcon(
            resId = R.drawable.ic_send,
            delegate = remember {
                object : ClickableDelegate {
                    /**
                     * Recomputed on each read. For example, typing "hi" before initialisation has
                     * succeeded gives false, and blank text gives false in any state.
                     */
                    override val clickable: Boolean
                        get() = when {
                            delegate.message.text.isBlank() -> false
                            !delegate.hasInitEnded() -> false
                            else -> true
                        }

                    override fun onClick() {
                        delegate.onSendMessage()
                    }
                }
            },
            tint = AppColors.primary,
        )
    }
}

/**
 * Chooses content from the init state, animating between cases: an error message on Error, the
 * reversed message list on Success, and otherwise three shimmer placeholders.
 */
@Composable
internal fun Messages(
    listDelegate: StatefulLazyListDelegate,
    listState: LazyListState,
    initInProgress: State<UiState<Unit>>,
) {
    AnimatedContent(
        targetState = initInProgress.value,
        label = "animated_content",
    ) {
        // The list uses reverseLayout, so index 0 sits at the bottom. This matches the
        // scrollToItem(0) call and the load-more check in ChatScreen.
        when (it) {
            is UiState.Error -> ErrorContent(it.message, AppModifiers.maxWidth)

            is UiState.Success -> StatefulLazyColumn(
                delegate = listDelegate,
                state = listState,
                contentPadding = AppDimens.contentPaddingValues,
                reverseLayout = true,
                verticalArrangement = AppDimens.spacedBy8dp,
            )

            // Shimmer placeholders while the chat is loading
            else -> Column(
                modifier = AppModifiers.contentPadding,
                verticalArrangement = AppDimens.spacedBy8dp,
            ) {
                repeat(3) {
                    Box(
                        modifier = AppModifiers.maxWidth
                            .statefulBackground(AppColors.shimmer, AppShapes.rounded12dp)
                            .height(AppDimens.d80dp),
                    )
                }
            }
        }
    }
}

/**
 * Header with a back icon and a centred title. A second line is shown only when stateText is
 * non-null.
 */
@Composable
internal fun TopAppBar(
    modifier: Modifier = Modifier,
    stateText: State<String?>,
) {
    val backPressedRegistry = LocalBackPressedRegistry.current
    // Re-created when the registry changes, so the back icon always calls the current registry.
    val backPressDelegate = remember(backPressedRegistry) {
        object : ClickableDelegate {
            override val clickable: Boolean
                get() = true

            override fun onClick() {
                backPressedRegistry.onBackPressed()
            }
        }
    }

    Box(
        modifier = modifier
            .surface(delegate = rememberSurfaceDelegate())
            .then(AppModifiers.paddingAll16dp),
    ) {
        TopAppBarBackPressIcon(
            delegate = backPressDelegate,
            modifier = Modifier
                .padding(end = AppDimens.d16dp),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When a subtitle is present, the title shrinks from the 22 style to the 16 style so
            // both lines fit in the bar.
            BasicText(
                text = stringResource(R.string.chat_with_support),
                style = if (stateText.value != null) AppTypography.regular16 else AppTypography.regular22,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = AppColors.onSurface,
            )

            if (stateText.value != null) {
                // The text lambda is read lazily, and orEmpty covers a null that may arrive
                // between this check and the read.
                StatefulText(
                    text = { stateText.value.orEmpty() },
                    style = AppTypography.regular14,
                    color = AppColors.outline,
                    modifier = AppModifiers.paddingTop4dp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
