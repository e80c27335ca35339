/*
 * Renders the email screen content: a header row with a label and an add action, followed by a
 * lazy list of emails that can show a loading state. UserEmailContent remembers a
 * ScreenContentCrossScrollLambda keyed on the screen's collaborators and invokes it in the current
 * CrossScrollScope. During composition the body starts an effect that collects the view model's
 * emails state against a dialog id. It keeps the list and selection states in LocalUiDbStorage
 * under registered ids, so a state already stored under an id is picked up again. It then starts
 * EmailsStateLoader with those states and the adapter, and the list delegate reads the same states
 * for LoadingLazyColumn.
 */
package ru.telvotia.esys.android.user.email

import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollScope
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.decorator.DividerDecorator
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn

/**
 * Holds the collaborators as fields so the composable body in invoke can use them; the instance
 * keeps no mutable state of its own.
 */
internal class ScreenContentCrossScrollLambda(
    private val crossScrollDelegate: CrossScrollDelegate,
    private val viewModel: UserEmailViewModel,
    private val adapter: LazyListAdapter,
    private val lazyListState: LazyListState,
    private val decorator: DividerDecorator,
    private val bottomSheetManager: BottomSheetManager,
    private val addEmailBottomSheetId: Int,
) {

    @Composable
    operator fun invoke(scope: CrossScrollScope) {
        with(scope) {
            Column(
                modifier = AppModifiers.containerModifier
                    .crossScroll(crossScrollDelegate),
                verticalArrangement = AppDimens.spacedBy12dp,
            ) {
                Row(
                    modifier = AppModifiers.maxWidth,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    BasicText(
                        text = stringResource(R.string.all_addresses),
                        modifier = Modifier,
                        style = AppTypography.bold14,
                        color = AppColors.outline,
                    )
                    // The clickable delegate is remembered without keys, so it is built once when
                    // this row first composes and reused on later recompositions.
                    Row(
                        modifier = Modifier
                            .scalingClickable(
                                remember {
                                    AddEmailClickableDelegate(
                                        bottomSheetManager,
                                        addEmailBottomSheetId,
                                    )
                                }
                            ),
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        BasicText(
                            text = stringResource(R.string.add),
                            modifier = Modifier,
                            style = AppTypography.bold14,
                            color = AppColors.primary,
                        )
                        Icon(
                            R.drawable.ic_add_circle,
                            AppColors.primary,
                            AppModifiers.paddingStart4dp
                                .then(AppModifiers.size20dp),
                        )
                    }
                }
                // The same dialogId keys both the collecting effect and the disposable effect
                // below, so both are tied to one id for the life of this composition.
                val dialogId = rememberId()
                val dialogManager = LocalDialogManager.current
                // Collection is cancelled and started again whenever the view model, dialog id or
                // dialog manager changes.
                LaunchedEffect(
                    viewModel,
                    dialogId,
                    dialogManager,
                    block = { collectEmailsState(dialogManager, dialogId, true, viewModel, viewModel) },
                )
                // The callback is rebuilt only when the manager or id changes, so DisposableEffect
                // gets the same instance across recompositions.
                val dialogCallback = remember(dialogManager, dialogId) {
                    LoadingDisposableEffect(dialogManager, dialogId)
                }
                DisposableEffect(dialogId, dialogCallback)

                val emailListParentId = LocalParentId.current
                val emailListStorage = LocalUiDbStorage.current
                val emailListId = rememberRegisteredId(emailListParentId)
                // Reuses the state cached under this id, otherwise caches a new one
                val emailList = remember {
                    emailListStorage.getCachedValue(emailListId)
                        ?: mutableStateOf(
                            viewModel.state.value.emailsState
                                .tryCastToSuccess()
                                .mapList(EmptyItemsMapper)
                        ).also { emailListStorage.setCachedValue(emailListId, it) }
                } as MutableState<UiListState<LazyItemData<*>>>

                val selectedEmailParentId = LocalParentId.current
                val selectedEmailStorage = LocalUiDbStorage.current
                val selectedEmailId = rememberRegisteredId(selectedEmailParentId)
                // When nothing is stored under selectedEmailId, the selection starts as an empty
                // list and is stored right away, so later lookups return this same state object.
                val selectedEmailState = remember {
                    selectedEmailStorage.getCachedValue(selectedEmailId)
                        ?: mutableStateOf(emptyList<Any?>())
                            .also { selectedEmailStorage.setCachedValue(selectedEmailId, it) }
                } as MutableState<List<LazyItemData<*>>>

                // With no keys, the loader starts once when this point enters composition and is
                // cancelled when it leaves. It gets the same list and selection states that the
                // delegate below reads, together with the adapter.
                LaunchedEffect(
                    *emptyArray<Any?>(),
                    block = { EmailsStateLoader(emailList, selectedEmailState, adapter, viewModel).run { loadEmails() } },
                )
                // Keyed on both state objects, so the delegate follows them if storage hands back
                // different instances.
                val listDelegate = remember(viewModel, emailList, selectedEmailState) {
                    ComposeLoadingLazyListDelegate(emailList, selectedEmailState)
                }
                // The title and subtitle strings are passed for LoadingLazyColumn to display, and
                // the trailing content lambda adds nothing.
                LoadingLazyColumn(
                    listDelegate,
                    state = lazyListState,
                    verticalArrangement = AppDimens.spacedBy8dp,
                    itemDecorator = decorator,
                    title = stringResource(R.string.email_list_is_empty),
                    subtitle = stringResource(R.string.you_do_not_have_any_emails),
                ) {
                }
            }
        }
    }
}

/**
 * Remembers one ScreenContentCrossScrollLambda for each combination of the seven arguments and
 * invokes it with the receiver scope. A new instance is built only when one of those arguments
 * changes.
 */
@Composable
internal fun CrossScrollScope.UserEmailContent(
    crossScrollDelegate: CrossScrollDelegate,
    viewModel: UserEmailViewModel,
    adapter: LazyListAdapter,
    listState: LazyListState,
    decorator: DividerDecorator,
    bottomSheetManager: BottomSheetManager,
    addEmailBottomSheetId: Int,
) = remember(crossScrollDelegate, viewModel, adapter, listState, decorator, bottomSheetManager, addEmailBottomSheetId) {
    ScreenContentCrossScrollLambda(crossScrollDelegate, viewModel, adapter, listState, decorator, bottomSheetManager, addEmailBottomSheetId)
}.invoke(this)
