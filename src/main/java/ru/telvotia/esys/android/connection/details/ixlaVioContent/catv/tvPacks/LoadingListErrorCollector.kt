/*
 * Flow collector that turns each emitted message into a dialog action: null dismisses the dialog
 * with the given id, and a String shows a loading-error dialog with that text. Each emission
 * cancels the Job held in the shared reference and then launches the new action in the given
 * scope. The reference therefore holds the Job of the latest emission.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.utils.getString

class LoadingListErrorCollector(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val viewModel: TVPacksAvailableViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        with(job) {
            // Cancels a pending earlier action. For example, if a message is followed quickly by
            // null, the stale dialog cannot be shown after the dismissal.
            element.cancel()
            element = scope.launch {
                when (value) {
                    null -> manager.dismissDialog(id)
                    else -> manager.showDialog(
                        id,
                        LoadingErrorOptionDialog(
                            painterId = R.drawable.ic_wifi_off,
                            title = getString(R.string.loading_error),
                            text = value as String,
                            primaryButtonText = getString(R.string.close),
                            primaryButtonDelegate = ResetUiStateButtonDelegate(viewModel),
                            secondaryButtonText = getString(R.string.try_again),
                            secondaryButtonDelegate = null,
                            viewModel = viewModel
                        )
                    )
                }
            }
        }
    }
}
