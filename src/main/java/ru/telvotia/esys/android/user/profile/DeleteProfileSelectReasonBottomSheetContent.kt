/*
 * Shows the second step of deleting the profile: the user picks a DeleteAccountReason from a radio
 * list and confirms with the red delete button, which hands the choice to DeleteProfileViewModel.
 * The view model's UiState lives in a UdfStateHolder that rememberSaveable stores through the UI
 * database. UiStateDialogEffect renders that state with a sending text and resets it through the
 * view model. When the view model emits an event, the sheet is dismissed and Unit is sent to
 * resultId; cancel only dismisses and sends nothing.
 */
package ru.telvotia.esys.android.user.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import account.DeleteAccountReason
import profile.model.UserProfile as DeleteAccountResult
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.button.TransparentButton
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.udf.LatestEventEffect
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.common.spinner.rememberSpinnerDelegate
import ru.telvotia.esys.android.core.content.common.spinner.RadioButtonList

data class DeleteProfileSelectReasonBottomSheetContent(
    override val id: Int,
    val resultId: Int
) : BaseBottomSheetContent() {
    @Composable
    override fun BaseBottomSheet.Content() {
        Column {
            BottomSheetTitle(stringResource(R.string.delete_account_request))
            // As in the confirmation step, this@Content is the BaseBottomSheet receiver, so
            // dismissal targets the host sheet.
            BottomSheetContent(this@Content.id, resultId)
        }
    }
}

@Composable
private fun ColumnScope.BottomSheetContent(
    bottomSheetId: Int,
    resultId: Int
) {
    val idResultSender = LocalIdResultSender.current
    // Starts with no reason selected and uses plain remember, so unlike the state holder below,
    // the choice is not saved across recreation.
    val selectedState = remember { mutableStateOf<DeleteAccountReason?>(null) }

    // The view model keeps its state in a holder saved to the UI database
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    val idGenerator = LocalIdGenerator.current
    val uiDbStorage = LocalUiDbStorage.current
    val localStateId = rememberRegisteredId()
    val localStateHolder =
        rememberSaveable(saver = UdfStateHolder.Saver(localStateId, uiDbStorage)) {
            // Runs only when nothing was restored, so a fresh sheet starts from NotRequested.
            UdfStateHolder<UiState<DeleteAccountResult>>(UiState.NotRequested())
        }
    // ViewModelProvider returns the DeleteProfileViewModel already stored in viewModelStoreOwner
    // if there is one, and calls the factory only otherwise. The factory ignores modelClass, which
    // the unchecked cast allows because only DeleteProfileViewModel is requested here.
    val viewModel = remember {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DeleteProfileViewModel(UdfViewModelData(localStateHolder, idGenerator)) as T
        }
        ViewModelProvider.create(viewModelStoreOwner, factory)[DeleteProfileViewModel::class]
    }

    val bsm = LocalBottomSheetManager.current

    UiStateDialogEffect(
        getValue = { viewModel.state.value },
        loadingText = stringResource(R.string.sending),
        onReset = { viewModel.onResetState() }
    )

    // Close the sheet and send the result when the view model emits its event
    LatestEventEffect(bsm, bottomSheetId, events = viewModel.events) {
        // The sheet is dismissed first, and then Unit is sent, which tells whoever waits on
        // resultId only that deletion finished, carrying no data.
        bsm.dismissBottomSheet(bottomSheetId)
        idResultSender.sendResult(resultId, Unit)
    }

    BasicText(
        text = stringResource(R.string.select_reason_for_deleting),
        style = AppTypography.bold20Center,
        color = AppColors.onSurface,
        modifier = AppModifiers.paddingTop8dp
    )
    // Each selection in the list is written straight into selectedState, which the delete button
    // reads.
    val delegate = rememberSpinnerDelegate(selectedState = selectedState) { selectedState.value = it }
    // All DeleteAccountReason entries are offered; the title lambda receives a nullable item and
    // asserts it non-null before mapping it to text.
    RadioButtonList(
        delegate,
        DeleteAccountReason.entries,
        { getDeleteAccountReasonTitle(it!!) },
        AppModifiers.paddingTop16dp.then(AppModifiers.maxWidth)
    )
    HorizontalDivider(modifier = AppModifiers.paddingTop16dp)
    RoundedButton(
        stringResource(R.string.cancel),
        remember(bsm) {
            object : RoundedButtonDelegate {
                override val clickable: Boolean get() = true
                override val enabled: Boolean get() = true
                override val loading: Boolean get() = false

                override fun onClick() {
                    // Cancel leaves the view model untouched and sends no result.
                    bsm.dismissBottomSheet(bottomSheetId)
                }
            }
        },
        AppModifiers.paddingTop16dp
    )
    TransparentButton(
        stringResource(R.string.delete_account),
        remember(viewModel) {
            object : ButtonDelegate {
                override val clickable: Boolean get() = true

                override val enabled: Boolean get() = true

                override fun onClick() {
                    // Reads selectedState at click time, so the reason passed may be null when the
                    // user has not picked one.
                    viewModel.onDeleteAccount(selectedState.value)
                }
            }
        },
        AppModifiers.maxWidth.then(AppModifiers.paddingVertical8dp),
        AppColors.red
    )
}

/**
 * The when is an expression over the enum, so adding a DeleteAccountReason entry will not compile
 * until a branch is added here.
 */
fun getDeleteAccountReasonTitle(value: DeleteAccountReason): String =
    when (value) {
        DeleteAccountReason.IM_NOT_CLIENT_ANYMORE -> getString(R.string.im_not_client_anymore)
        DeleteAccountReason.NOT_USING_APP -> getString(R.string.not_using_app)
        DeleteAccountReason.OTHER -> getString(R.string.other)
    }
