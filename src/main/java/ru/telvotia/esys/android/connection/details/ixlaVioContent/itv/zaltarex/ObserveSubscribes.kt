/*
 * Keeps a dialog in step with an error message derived from view model state. A null message
 * dismisses the dialog with the given id, and any other message shows an error dialog with close
 * and retry actions. The function suspends for as long as collection lasts.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.utils.getString

internal suspend fun CoroutineScope.observeSubscribes(
    manager: DialogManager,
    id: Int,
    withData: Boolean?,
    viewModel: ZaltarexSubscribesViewModel,
    viewModel1: ZaltarexSubscribesViewModel,
) {
    // Only the dialog update for the latest error stays active.
    var job: Job = AppDefaults.canceledJob
    // The snapshot flow re-evaluates the supplier when Compose state it reads changes, and
    // distinctUntilChanged drops repeats of the same message.
    snapshotFlow {
        ZaltarexSubscribesMessageSupplier(
            withData,
            viewModel1,
        )()
    }.distinctUntilChanged().collect { error ->
        job.cancel()
        job = launch {
            if (error == null) {
                manager.dismissDialog(id)
            } else {
                // The first view model backs the retry button and the dialog, while the message
                // comes from the second.
                manager.showDialog(
                    id,
                    ZaltarexSubscribesOptionDialog(
                        R.drawable.ic_wifi_off,
                        getString(R.string.loading_error),
                        error,
                        getString(R.string.close),
                        ZaltarexSubscribesRetryButtonDelegate(viewModel),
                        getString(R.string.try_again),
                        null,
                        viewModel,
                    ),
                )
            }
        }
    }
}
