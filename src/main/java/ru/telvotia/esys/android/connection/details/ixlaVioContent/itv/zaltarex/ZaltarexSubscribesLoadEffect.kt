/*
 * Turns an error message read through a snapshot flow into dialog updates. A non-null message
 * shows an error option dialog under the given id, and a null one dismisses it. Repeated equal
 * messages are dropped, and each new one cancels the previous update job first. Collection
 * suspends until the calling coroutine is cancelled.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.ui.graphics.ColorProducer as ComposeColor
import androidx.compose.runtime.snapshotFlow as factoryFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The packs view model feeds only the message supplier, while the subscribes view model backs the
 * dialog's primary button and its dismiss reset.
 */
internal suspend fun CoroutineScope.zaltarexSubscribesLoadEffect(
    manager: DialogManager,
    dialogId: Int,
    withData: Boolean?,
    zaltarexSubscribesViewModel: ZaltarexSubscribesViewModel,
    zaltarexPacksViewModel: ZaltarexSubscribesViewModel
) {
    // Starts from an already cancelled job, so the first cancel call has nothing to stop.
    var job: Job = AppDefaults.canceledJob
    (
        factoryFlow(ZaltarexSubscribesMessageSupplier(withData, zaltarexPacksViewModel))
    ).distinctUntilChanged().collect { errorMsg ->
        // Each emission replaces the previously launched dialog update
        job.cancel()
        job = launch {
            if (errorMsg != null) {
                manager.showDialog(
                    dialogId,
                    object : OptionDialog() {
                        override val painterId: Int = R.drawable.ic_wifi_off
                        override val title: String = getString(R.string.loading_error)
                        override val text: String = errorMsg
                        override val primaryButtonText: String = getString(R.string.close)
                        override val primaryButtonDelegate: RoundedButtonDelegate =
                            ZaltarexSubscribesRetryButtonDelegate(zaltarexSubscribesViewModel)
                        override val secondaryButtonText: String = getString(R.string.try_again)
                        override val secondaryButtonDelegate: ButtonDelegate? = null
                        override val tint: ComposeColor
                            get() = AppColors.outline

                        override fun onDismiss() {
                            zaltarexSubscribesViewModel.onResetUiState()
                        }
                    }
                )
            } else {
                // A null message means there is no error, so any dialog shown under this id is
                // closed.
                manager.dismissDialog(dialogId)
            }
        }
    }
}
