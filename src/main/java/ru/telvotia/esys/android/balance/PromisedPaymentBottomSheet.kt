/*
 * Shows a bottom sheet that asks the user to confirm a promised payment for one connection, and
 * turns the view model's state into three dialogs. Content restores a UdfStateHolder through
 * rememberSaveable, backed by the UI database storage, and passes it to a PromisedPaymentViewModel
 * built with a custom factory. Confirm calls onTakePromisedPayment with connectionId and fullCost.
 * Three LaunchedEffect collectors read viewModel.state through snapshotFlow and show or dismiss
 * the loading, error and success dialogs. A DisposableEffect for each dialog id dismisses that
 * dialog again when the content leaves composition.
 */
package ru.telvotia.esys.android.balance

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.button.TransparentButton
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString

/**
 * The id is the key the bottom sheet manager uses to dismiss this sheet. connectionId and fullCost
 * are passed unchanged to the payment request. When resultId is null, no result is sent on
 * success.
 */
class PromisedPaymentBottomSheet(
    override val id: Int,
    private val connectionId: Long,
    private val fullCost: Double,
    private val resultId: Int? = null,
) : BaseBottomSheet() {

    @Composable
    override fun ColumnScope.Content() {
        val bottomSheetManager = LocalBottomSheetManager.current
        val resultSender = LocalIdResultSender.current

        // checkNotNull throws IllegalStateException if no ViewModelStoreOwner is provided, because
        // the view model cannot be created without one.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        val idGenerator = LocalIdGenerator.current
        val uiDbStorage = LocalUiDbStorage.current
        // The registered id is handed to the Saver, so the saved state holder is linked to this id
        // in uiDbStorage.
        val udfStateHolderId = rememberRegisteredId()
        // On first composition the holder starts as UiState.NotRequested. After that, the Saver
        // restores it instead of calling this initializer.
        val udfStateHolder = rememberSaveable(saver = UdfStateHolder.Saver(udfStateHolderId, uiDbStorage)) {
            UdfStateHolder<UiState<Unit>>(UiState.NotRequested<Unit>())
        }
        // ViewModelProvider returns the PromisedPaymentViewModel already stored in the owner if
        // there is one, so the factory runs only when none exists. The cast is unchecked because
        // the factory ignores modelClass and always builds this one type.
        val viewModel = remember {
            ViewModelProvider(
                viewModelStoreOwner,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        PromisedPaymentViewModel(UdfViewModelData(udfStateHolder, idGenerator)) as T
                },
            )[PromisedPaymentViewModel::class]
        }

        // The text is resolved here because stringResource is composable and cannot be called
        // inside the effect's coroutine.
        val sendingText = stringResource(R.string.sending)

        // Keyed on viewModel so both dialog delegates below capture one stable lambda instead of a
        // new one on every recomposition.
        val resetState = remember(viewModel) {
            { viewModel.onResetState() }
        }
        val dialogManager = LocalDialogManager.current

        // Loading dialog while the request is in progress
        val loadingDialogId = rememberId()
        LaunchedEffect(viewModel, loadingDialogId, dialogManager) {
            // Starting from a placeholder Job lets the first collected value call job.cancel()
            // without a null check.
            var job: Job = AppDefaults.canceledJob
            // snapshotFlow re-runs this block when the state read inside it changes. A null state
            // counts as not loading. distinctUntilChanged drops repeats, so a second loading state
            // in a row does not show the dialog again.
            snapshotFlow {
                val state = viewModel.state.value
                state != null && state.isLoading()
            }.distinctUntilChanged().collect { value ->
                // Each new value cancels the dialog job started for the previous one
                job.cancel()
                job = launch {
                    if (value) {
                        dialogManager.showDialog(DialogData(loadingDialogId, LoadingDialog(sendingText)))
                    } else {
                        dialogManager.dismissDialog(loadingDialogId)
                    }
                }
            }
        }
        // Without this, a loading dialog shown by the effect could stay on screen after the
        // sheet's content is disposed.
        DisposableEffect(loadingDialogId) {
            onDispose {
                dialogManager.dismissDialog(loadingDialogId)
            }
        }

        // Error dialog with the message of a failed request
        val errorDialogId = rememberId()
        LaunchedEffect(viewModel, errorDialogId, dialogManager) {
            var job: Job = AppDefaults.canceledJob
            snapshotFlow {
                val state = viewModel.state.value
                // A null state gives a null message, and a null message takes the dismiss branch
                // below.
                state?.tryExtractMessage(null)
            }.distinctUntilChanged().collect { message ->
                job.cancel()
                job = launch {
                    if (message != null) {
                        // The non-composable getString is used because this runs inside a
                        // coroutine, not in composition.
                        val errorTitle = getString(R.string.loading_error)
                        val closeText = getString(R.string.close)
                        // Both the close button and dismissing the dialog call resetState, which
                        // forwards to viewModel.onResetState.
                        val closeDelegate = object : RoundedButtonDelegate {
                            override val clickable: Boolean get() = true
                            override val enabled: Boolean get() = true
                            override val loading: Boolean get() = false
                            override fun onClick() {
                                resetState()
                            }
                        }
                        val tryAgainText = getString(R.string.try_again)
                        // Showing the dialog under the same errorDialogId each time means a new
                        // message targets the same dialog slot as the previous one.
                        dialogManager.showDialog(
                            errorDialogId,
                            object : OptionDialog() {
                                override val painterId: Int? get() = R.drawable.ic_wifi_off
                                override val title get() = errorTitle
                                override val text get() = message
                                override val primaryButtonText get() = closeText
                                override val primaryButtonDelegate get() = closeDelegate
                                override val secondaryButtonText get() = tryAgainText
                                override val secondaryButtonDelegate: ButtonDelegate? get() = null
                                override val tint get() = AppColors.outline
                                override fun onDismiss() {
                                    resetState()
                                }
                            },
                        )
                    } else {
                        dialogManager.dismissDialog(errorDialogId)
                    }
                }
            }
        }
        DisposableEffect(errorDialogId) {
            onDispose {
                dialogManager.dismissDialog(errorDialogId)
            }
        }

        // Success dialog once the promised payment is taken
        val promiseDialogId = rememberId()
        LaunchedEffect(viewModel, promiseDialogId, dialogManager) {
            var job: Job = AppDefaults.canceledJob
            // A non-null extracted result means the payment was taken. A null result dismisses any
            // success dialog shown earlier.
            snapshotFlow { viewModel.state.value.tryExtract() }.distinctUntilChanged().collect { result ->
                job.cancel()
                job = launch {
                    if (result != null) {
                        // The result is sent before the dialog is shown, so the listener
                        // registered for resultId receives true even if the user never presses
                        // continue.
                        resultId?.let { resultSender.sendResult(it, true) }
                        val successTitle = getString(R.string.payment_promised_success)
                        val successText = getString(R.string.payment_promised_success_desc)
                        val continueText = getString(R.string.continue_alt)
                        dialogManager.showDialog(
                            promiseDialogId,
                            object : OptionDialog() {
                                override val painterId: Int? get() = R.drawable.ic_check_circle
                                override val title get() = successTitle
                                override val text get() = successText
                                override val primaryButtonText get() = continueText
                                // A new delegate object is created each time the getter is read.
                                // It holds no state, so every instance behaves the same.
                                override val primaryButtonDelegate
                                    get() = object : RoundedButtonDelegate {
                                        override val clickable: Boolean get() = true
                                        override val enabled: Boolean get() = true
                                        override val loading: Boolean get() = false
                                        override fun onClick() {
                                            // The qualified this makes sure the sheet's own id is
                                            // dismissed, not a member of the enclosing anonymous
                                            // objects.
                                            bottomSheetManager.dismissBottomSheet(this@PromisedPaymentBottomSheet.id)
                                        }
                                    }
                                override val secondaryButtonDelegate: ButtonDelegate? get() = null
                                override val secondaryButtonText get() = ""
                                override val tint get() = AppColors.green
                                // Dismissing the success dialog closes the sheet in the same way
                                // as pressing continue.
                                override fun onDismiss() {
                                    bottomSheetManager.dismissBottomSheet(this@PromisedPaymentBottomSheet.id)
                                }
                            },
                        )
                    } else {
                        dialogManager.dismissDialog(promiseDialogId)
                    }
                }
            }
        }
        // If the sheet leaves composition while the success dialog is showing, this removes the
        // dialog as well.
        DisposableEffect(promiseDialogId) {
            onDispose {
                dialogManager.dismissDialog(promiseDialogId)
            }
        }

        // The layout is the top handle, the title and a centered question, followed by the confirm
        // and cancel buttons.
        BottomSheetTop()
        BottomSheetTitle(stringResource(R.string.promised_payment))
        BasicText(
            text = stringResource(R.string.do_you_really_want_to_take_promised_payment),
            modifier = AppModifiers.maxWidth,
            style = AppTypography.regular16Center,
            color = AppColors.onSurface,
        )
        // The delegate is remembered once for the life of this composition. Each click starts a
        // new request with the current connectionId and fullCost.
        RoundedButton(
            stringResource(R.string.confirm),
            remember {
                object : RoundedButtonDelegate {
                    override val clickable: Boolean get() = true
                    override val enabled: Boolean get() = true
                    override val loading: Boolean get() = false
                    override fun onClick() {
                        viewModel.onTakePromisedPayment(connectionId, fullCost)
                    }
                }
            },
            AppModifiers.paddingTop12dp,
        )
        // Cancel only dismisses the sheet. It does not reset or change the view model state.
        TransparentButton(
            stringResource(R.string.cancel),
            remember {
                object : ButtonDelegate {
                    override val clickable: Boolean get() = true
                    override val enabled: Boolean get() = true
                    override fun onClick() {
                        bottomSheetManager.dismissBottomSheet(id)
                    }
                }
            },
            AppModifiers.paddingTop12dp.then(AppModifiers.maxWidth),
        )
    }

    /**
     * Returns a fixed tag each time, so every log entry from this sheet is grouped under one name.
     */
    override val logTag: String
        get() = "PROMISED_PAYMENT_BOTTOM_SHEET"

}
