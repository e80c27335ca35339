/*
 * Builds the e-mail addresses screen: UserEmailScreen delegates to ScreenContent, which restores
 * UDF state, obtains a UserEmailViewModel and wires dialogs, a bottom sheet and a pull-to-refresh
 * list around it. Tapping a row's menu opens UserEmailBottomSheet. Its delete action stores the
 * email in local state, which raises a confirmation dialog, while use-for-mailing goes straight to
 * the view model. Loading, result and success dialogs follow emailChangeState, and the list is
 * drawn by UserEmailContent inside cross-scroll and pull-refresh containers.
 */
package ru.telvotia.esys.android.user.email

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import profile.model.Email
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.effect.BindBottomSheetEffect
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainer
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.effect.BooleanDialogEffect
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.decorator.DividerDecorator

class UserEmailScreen(
    override val id: Int
) : BaseScreen() {

    override val logTag = "USER_EMAIL_SCREEN"

    @Composable
    override fun Content() {
        ScreenContent()
    }
}

@Composable
internal fun ScreenContent() {

    // Throws IllegalStateException when no ViewModelStoreOwner is provided, since the view model
    // is kept in that owner's store.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)

    val idGenerator = LocalIdGenerator.current
    val storage = LocalUiDbStorage.current
    val registeredId = rememberRegisteredId()
    // The custom saver ties persistence to registeredId and the UI storage, and a holder with a
    // default UserEmailState is created only when nothing is restored.
    val savedState = rememberSaveable(
        saver = UdfStateHolder.Saver(registeredId, storage)
    ) {
        UdfStateHolder(UserEmailState())
    }

    // The view model is built from the saved UDF state and kept in the owner's store
    val viewModel = remember {
        // ViewModelProvider calls this factory only when the store has no UserEmailViewModel yet.
        // Otherwise it returns the existing instance, and savedState is not used.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                UserEmailViewModel(UdfViewModelData(savedState, idGenerator)) as T
        }
        // Owners that have a default factory supply their own creation extras, and every other
        // owner gets CreationExtras.Empty.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)[UserEmailViewModel::class]
    }

    val decorator = remember {
        DividerDecorator(AppDimens.d0dp, AppDimens.horizontalContentPadding)
    }

    val loadingText = getString(R.string.loading)
    // The reset lambda is remembered per view model, so the dialog effect gets the same object
    // across recompositions.
    val onResetEmailChangeState = remember(viewModel) {
        {
            viewModel.onResetEmailChangeState()
        }
    }

    BooleanDialogEffect(
        viewModel,
        getValue = { viewModel.state.value.emailChangeState.isLoading() },
        factory = { LoadingDialog(loadingText) },
    )

    // Reports emailChangeState through a dialog and calls onResetEmailChangeState on reset;
    // withData is null here.
    UiStateDialogEffect(
        viewModel,
        getValue = { viewModel.state.value.emailChangeState },
        withData = null,
        onReset = onResetEmailChangeState,
    )

    // E-mail waiting for the delete confirmation
    val deleteEmailState = remember(viewModel) {
        // Null means no deletion is pending, and the bottom sheet's delete action sets it, which
        // shows the confirmation dialog below.
        mutableStateOf<Email?>(null)
    }
    var deleteEmail by deleteEmailState

    // Visibility depends only on deleteEmail being non-null, and the dialog receives the mutable
    // state object rather than its value.
    BooleanDialogEffect(
        viewModel,
        getValue = { deleteEmail != null },
        factory = {
            DeleteEmailOptionDialog(
                null, getString(R.string.delete_email), getString(R.string.delete_email_description), getString(R.string.delete),
                getString(R.string.cancel), AppColors.outline, deleteEmailState, deleteEmailState, viewModel,
            )
        },
    )

    val bottomSheetManager = LocalBottomSheetManager.current
    val emailBottomSheetId = rememberId()
    val addEmailBottomSheetId = rememberId()

    // Remembered without keys, so the row callback keeps the bottom sheet manager, sheet id and
    // view model captured on first composition.
    val adapter = remember {
        LazyListAdapter(
            UserEmailAdapterDelegate { email ->
                bottomSheetManager.createBottomSheet(
                    UserEmailBottomSheet(
                        emailBottomSheetId,
                        email,
                        { deleteEmail = it },
                        { viewModel.onUseForMailing(it) },
                    )
                )
            }
        )
    }

    // The dialog is shown while emailChangeState is Success, and extract() reads its payload from
    // that same state when the dialog is built.
    BooleanDialogEffect(
        viewModel,
        getValue = { viewModel.state.value.emailChangeState is UiState.Success },
        factory = {
            SuccessEmailOptionDialog(
                R.drawable.ic_mail, viewModel.state.value.emailChangeState.extract(), "", getString(R.string.continue_alt),
                viewModel, bottomSheetManager, emailBottomSheetId,
            )
        },
    )

    // Only the options sheet id is bound here, while the add-e-mail id is handed to
    // UserEmailContent.
    BindBottomSheetEffect(emailBottomSheetId)

    Column {
        CommonTopAppBar(stringResource(R.string.email_addresses))

        val pullRefreshContainerDelegate = remember {

            object : PullRefreshContainerDelegate {

                /**
                 * Both getters read view model state on each access, so the remembered delegate
                 * reports the current refresh status.
                 */
                override val refreshing: Boolean
                    get() = viewModel.state.value.emailsState.isRefreshing

                override val indicatorTranslationY: Float
                    get() = 0f

                /**
                 * A pull gesture asks the view model to update the e-mail list.
                 */
                override fun onRefresh() {
                    viewModel.onUpdateEmails()
                }
            }
        }

        PullRefreshContainer(pullRefreshContainerDelegate) {
            val listState = rememberLazyListState()
            // The cross-scroll delegate is built from the same list state passed to
            // UserEmailContent, which ties the container's scrolling to that list.
            val crossScrollDelegate = rememberCrossScrollDelegate(listState)

            CrossScrollContainer(rememberCrossScrollConnection(arrayOf(crossScrollDelegate))) {
                UserEmailContent(
                    crossScrollDelegate = crossScrollDelegate,
                    viewModel = viewModel,
                    adapter = adapter,
                    listState = listState,
                    decorator = decorator,
                    bottomSheetManager = bottomSheetManager,
                    addEmailBottomSheetId = addEmailBottomSheetId,
                )
            }
        }
    }
}
