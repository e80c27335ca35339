/*
 * Turns each Boolean that a flow emits into showing or dismissing one confirmation dialog through
 * the dialog manager. The job reference is shared with the code that builds the collector, so each
 * emission cancels the previous launch before starting its own. A true value shows an option
 * dialog whose view model serves both as the ordinary handler and as the confirm handler. A false
 * value dismisses the dialog by the same id.
 */
package ru.telvotia.esys.android.connection.details

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.utils.getString

class DisableWhiteIpDialogCollector(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val dialogId: Int,
    private val viewModel: ConnectionDetailsViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Cancelling first stops an earlier launch that has not yet run from showing or dismissing
        // the dialog after a newer value has arrived.
        job.element.cancel()
        job.element = scope.launch {
            if (value) {
                manager.showDialog(
                    DialogData(
                        dialogId,
                        ConnectionDetailsOptionDialog(
                            painterId = null, title = getString(R.string.disable_white_ip_address),
                            text = getString(R.string.disable_white_ip_address_desc),
                            primaryButtonText = getString(R.string.disable),
                            secondaryButtonText = getString(R.string.cancel),
                            tint = AppColors.outline,
                            viewModel = viewModel,
                            confirmViewModel = viewModel
                        )
                    )
                )
            } else
                manager.dismissDialog(dialogId)
        }
    }
}
