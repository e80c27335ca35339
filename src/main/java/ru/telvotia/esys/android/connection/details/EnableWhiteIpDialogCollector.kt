/*
 * Shows a success dialog when the flow emits true and dismisses it on false, using the same
 * shared-job pattern. The job reference is cancelled and replaced on every emission, so only the
 * newest value acts on the dialog manager. The dialog reads the view model's state when the
 * launched coroutine runs, not when the value is emitted.
 */
package ru.telvotia.esys.android.connection.details

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.utils.getString

class EnableWhiteIpDialogCollector(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val dialogId: Int,
    private val viewModel: ConnectionDetailsViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        job.element.cancel()
        job.element = scope.launch {
            if (value) {
                // The message comes from the enable state's extracted value, then from the disable
                // state's, and is an empty string if neither yields one.
                manager.showDialog(
                    DialogData(
                        dialogId,
                        ConnectionDetailsSuccessDialog(
                            painterId = R.drawable.ic_check_circle,
                            title = getString(R.string.white_ip_address),
                            text = viewModel.state.value.enableWhiteIpState?.tryExtract()
                                ?: viewModel.state.value.disableWhiteIpState?.tryExtract() ?: "",
                            primaryButtonText = getString(R.string.continue_alt),
                            viewModel = viewModel
                        )
                    )
                )
            } else
                manager.dismissDialog(dialogId)
        }
    }
}
