/*
 * Watches the save state through Compose snapshots and mirrors its error message into a dialog
 * under one id. Each distinct message cancels the previous job, then either shows an option dialog
 * or dismisses it. One view model is read for the message. The other is reset when the dialog is
 * closed or dismissed.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString

/**
 * Suspends in collect for as long as the snapshot flow runs, so it normally ends only when the
 * caller's coroutine is cancelled.
 */
suspend fun CoroutineScope.observeLoadState(
    manager: DialogManager,
    id: Int,
    withData: Boolean?,
    viewModel: ImageViewerViewModel,
    dialogViewModel: ImageViewerViewModel,
) {
    // Seeded with a default job so the first emission has something to call cancel on.
    var job: Job = AppDefaults.canceledJob
    // Re-reads the message whenever a snapshot value it read changes. distinctUntilChanged drops
    // repeats, so an unchanged message does not show or dismiss the dialog again.
    snapshotFlow {
        viewModel.state.value.saveImageState?.tryExtractMessage(withData)
    }.distinctUntilChanged().collect { message ->
        // A new state replaces whatever the previous one was doing with the dialog
        job.cancel()
        job = launch {
            if (message != null) {
                val dialog = object : OptionDialog() {
                    override val painterId: Int? = R.drawable.ic_wifi_off
                    override val title: String = getString(R.string.loading_error)
                    override val text: String = message
                    override val primaryButtonText: String = getString(R.string.close)
                    override val primaryButtonDelegate: RoundedButtonDelegate = object : RoundedButtonDelegate {
                        override val clickable: Boolean get() = true
                        override val enabled: Boolean get() = true
                        override val loading: Boolean get() = false
                        // The reset goes to dialogViewModel, which may be a different instance
                        // from the viewModel whose save state is observed.
                        override fun onClick() { dialogViewModel.onResetSaveState() }
                    }
                    override val secondaryButtonText: String = getString(R.string.try_again)
                    override val secondaryButtonDelegate: ButtonDelegate? get() = null
                    override val tint get() = AppColors.outline
                    override fun onDismiss() { dialogViewModel.onResetSaveState() }
                }
                manager.showDialog(id, dialog)
            } else {
                // A null message, such as when saveImageState is null, removes the dialog shown
                // under this id.
                manager.dismissDialog(id)
            }
        }
    }
}
