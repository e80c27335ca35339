/*
 * Turns each error-message value into a dialog action: a non-null message shows an error dialog
 * under the given id, and null dismisses it. The job reference is shared with the caller's setup,
 * so each emit cancels the previous launch before starting a new one in the supplied scope.
 */
package ru.telvotia.esys.android.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.utils.getString

class ErrorMessageDialogCollector(
    private val job: Ref.ObjectRef<Job>,
    private val coroutineScope: CoroutineScope,
    private val dialogManager: DialogManager,
    private val id: Int,
    private val viewModel: HomeViewModel
) :
    FlowCollector<String?> {
    override suspend fun emit(message: String?) {
        // Only the latest value may show or dismiss the dialog
        job.element.cancel()
        // The new job is stored back in the shared reference so the next emit can cancel it;
        // launch returns at once, so emit does not wait for the dialog call.
        job.element = coroutineScope.launch {
            if (message != null) {
                // The message becomes the dialog body; title, close and try-again labels come from
                // string resources, and the close action is built from the view model.
                dialogManager.showDialog(
                    id, errorDialog(
                        icon = R.drawable.ic_wifi_off,
                        title = getString(R.string.loading_error),
                        text = message,
                        buttonText = getString(R.string.close),
                        onButtonClick = errorDialogAction(viewModel),
                        buttonTryAgain = getString(R.string.try_again),
                        viewModel = viewModel
                    )
                )
            } else {
                // A null message means the error has cleared, so the dialog under the same id is
                // dismissed.
                dialogManager.dismissDialog(id)
            }
        }
    }
}
