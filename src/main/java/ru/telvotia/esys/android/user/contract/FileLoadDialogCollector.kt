/*
 * Collects Boolean values and turns each into showing or dismissing a file-loaded info dialog
 * under id. The shared job reference holds the coroutine launched for the previous value, which is
 * cancelled before a new one starts in scope, so a slow show cannot land after a later dismiss.
 */
package ru.telvotia.esys.android.user.contract

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.utils.getString

class FileLoadDialogCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val manager: DialogManager,
    private val id: Int,
    private val viewModel: UserContractViewModel,
    private val scope: CoroutineScope
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only the latest value decides whether the dialog is shown
        job.element.cancel()
        job.element = scope.launch {
            // True requires fileLoadState to already be a Success holding a String; any other
            // state makes the cast below throw inside the launched job.
            if (value as Boolean) {
                val desc =
                    (viewModel.state.value.fileLoadState as UiState.Success<String>).data
                // The download label is put into the message text too, alongside the file
                // description taken from the state.
                val dismissAction = getString(R.string.download)

                manager.showDialog(
                    DialogData(
                        source = id,
                        dialog = FileInfoDialogImpl(
                            title = getString(R.string.file_loaded_title),
                            text = getString(R.string.file_loaded_desc, desc, dismissAction),
                            viewModel = viewModel
                        )
                    )
                )
            } else {
                manager.dismissDialog(id)
            }
        }
    }
}
