/*
 * Keeps an error dialog in step with a UiListState. Each overload watches the state through
 * snapshotFlow, takes a message with tryExtractMessage(withData), and shows a dialog under a
 * remembered id when there is a message or dismisses it when there is none. Each new message
 * cancels the job started for the previous one. The first overload builds a fixed error dialog
 * wired to onReset, and the second builds its dialog from getErrorDialog.
 */
package ru.telvotia.esys.android.common.dialog.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.dialog.common.errorDialog
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.utils.getString

@Composable
fun UiListStateDialogEffect(
    vararg keys: Any?,
    getValue: () -> UiListState<*>?,
    onReset: () -> Unit,
    withData: Boolean? = null,
) {
    val dialogId = rememberId()
    val dialogManager = LocalDialogManager.current
    // The collection restarts when any key, the dialog id or the dialog manager changes.
    LaunchedEffect(*keys, dialogId, dialogManager) {
        // The job starts as AppDefaults.canceledJob, so the first job.cancel() has a Job to act
        // on.
        var job: Job = AppDefaults.canceledJob
        // The flow re-reads getValue when snapshot state it reads changes, and
        // distinctUntilChanged stops a repeated message from showing the dialog again.
        snapshotFlow { getValue()?.tryExtractMessage(withData) }
            .distinctUntilChanged()
            .collect { error ->
                // Only the latest value may update the dialog
                job.cancel()
                job = launch {
                    with(dialogManager) {
                        if (error != null) {
                            // Closing the dialog and pressing try again both call onReset.
                            showDialog(
                                dialogId, errorDialog(
                                    painterId = R.drawable.ic_wifi_off,
                                    title = R.string.loading_error.getString(),
                                    text = error,
                                    primaryButtonText = R.string.close.getString(),
                                    onDismiss = onReset,
                                    secondaryButtonText = R.string.try_again.getString(),
                                    onSecondaryButtonClick = onReset
                                )
                            )
                        } else {
                            // A null state or no extracted message gives null here, so the dialog
                            // is dismissed.
                            dismissDialog(dialogId)
                        }
                    }
                }
            }
    }
    // Keyed only on dialogId, this dismisses the dialog when the composable leaves composition.
    DisposableEffect(dialogId) {
        onDispose { dialogManager.dismissDialog(dialogId) }
    }
}

@Composable
fun UiListStateDialogEffect(
    vararg keys: Any?,
    getValue: () -> UiListState<*>?,
    getErrorDialog: (message: String) -> OptionDialog,
    withData: Boolean? = null,
) {
    val dialogId = rememberId()
    val dialogManager = LocalDialogManager.current
    LaunchedEffect(*keys, dialogId, dialogManager) {
        var job: Job = AppDefaults.canceledJob
        snapshotFlow { getValue()?.tryExtractMessage(withData) }
            .distinctUntilChanged()
            .collect {
                // Only the latest value may update the dialog
                job.cancel()
                job = launch {
                    // A null message dismisses the dialog and ends the job early; otherwise
                    // getErrorDialog builds the dialog from the message.
                    val errorDialog = it?.let(getErrorDialog) ?: return@launch dialogManager.dismissDialog(dialogId)
                    dialogManager.showDialog(dialogId, errorDialog)
                }
            }
    }
    DisposableEffect(dialogId) {
        onDispose { dialogManager.dismissDialog(dialogId) }
    }
}
