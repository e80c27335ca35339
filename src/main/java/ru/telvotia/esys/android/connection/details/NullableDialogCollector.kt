/*
 * Maps a flow of nullable white-IP UiState values onto a single dialog slot identified by id. As
 * in the loading collector, each value cancels the previous job held in the shared reference and
 * launches a replacement in the given scope. Null dismisses the slot. A non-null state picks one
 * of three dialogs: an error dialog, a progress dialog or a confirmation dialog. Their buttons
 * call back into the view model, which resets or retries the white-IP change.
 */
package ru.telvotia.esys.android.connection.details

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppThemeData
import ru.telvotia.esys.android.common.dialog.BaseDialog
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.errorDialog
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.utils.getString

class NullableDialogCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val viewModel: ConnectionDetailsViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A new value replaces the dialog job started for the previous one
        job.element.cancel(null)
        job.element = scope.launch {
            // A null value means no dialog should be visible, which leads to the dismiss branch
            // below.
            if (value != null) {
                // Non-null values must be UiState, because the when below switches on its subtype.
                val state = value as UiState<*>
                val dialog: BaseDialog = when (state) {
                    is UiState.Error -> {
                        // On Error, the state's message becomes the body text. Close and dismissal
                        // reset the white-IP change state, and try again re-runs
                        // onConfirmSwitchWhiteIp.
                        errorDialog(
                            painterId = R.drawable.ic_wifi_off,
                            title = R.string.loading_error.getString(),
                            text = state.message,
                            primaryButtonText = R.string.close.getString(),
                            onDismiss = viewModel::onResetChangeWhiteIpState,
                            secondaryButtonText = R.string.try_again.getString(),
                            onSecondaryButtonClick = viewModel::onConfirmSwitchWhiteIp
                        )
                    }

                    is UiState.Loading,
                    is UiState.Success,
                    is UiState.Reloading -> {
                        // Loading, Success and Reloading share one progress dialog that receives
                        // the state itself, so it can change with the state without being rebuilt
                        // by type. The frame count and animation asset are passed through
                        // unchanged.
                        ipLoadingDialog(
                            state = state,
                            onDismiss = viewModel::onResetChangeWhiteIpState, frameNumber = 120,
                            animationAsset = AppThemeData.ipAnimation
                        )
                    }

                    is UiState.NotRequested -> {
                        // NotRequested asks the user to confirm enabling the white IP. The same
                        // view model fills both the viewModel and confirmViewModel roles, and no
                        // icon is given.
                        ConnectionDetailsOptionDialog(
                            title = R.string.enable_white_ip_address.getString(),
                            text = R.string.enable_white_ip_address_desc.getString(),
                            primaryButtonText = R.string.enable.getString(),
                            secondaryButtonText = R.string.cancel.getString(),
                            painterId = null, tint = AppColors.outline,
                            viewModel = viewModel,
                            confirmViewModel = viewModel
                        )
                    }
                }
                // The chosen dialog is shown under the same id that the null branch dismisses, so
                // every state shares one slot.
                manager.showDialog(id, dialog)
            } else {
                manager.dismissDialog(id)
            }
        }
    }
}
