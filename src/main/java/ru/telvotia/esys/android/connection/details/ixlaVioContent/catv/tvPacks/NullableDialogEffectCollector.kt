/*
 * Drives an error dialog from a flow of messages. The collector cancels the Job in the shared
 * reference, launches showNullableDialog in the given scope and stores the new Job, so only the
 * latest emission's action stays pending. The dialog it shows has a close button only.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString

class NullableDialogEffectCollector(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val viewModel: TVPacksAvailableViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        with(job) {
            // Cancelling first means a message quickly followed by null ends with the dialog
            // dismissed, not showing the older message.
            element.cancel()
            element = scope.launch { showNullableDialog(value, manager, id, viewModel) }
        }
    }
}

/** Shows the pack-connect error dialog for a non-null [value] (the message), or dismisses it. */
internal fun showNullableDialog(value: Any?, manager: DialogManager, id: Int, viewModel: TVPacksAvailableViewModel) {
    if (value == null) {
        manager.dismissDialog(id)
    } else {
        // Non-null values must be Strings, because the cast below throws ClassCastException inside
        // the launched coroutine otherwise.
        manager.showDialog(
            id,
            TVPacksScreenContentErrorDialog(
                painterId = R.drawable.ic_wifi_off,
                title = getString(R.string.loading_error),
                text = value as String,
                primaryButtonText = getString(R.string.close),
                primaryButtonDelegate = TVPacksScreenContentErrorButton(viewModel),
                secondaryButtonText = null,
                secondaryButtonDelegate = null,
                viewModel = viewModel
            )
        )
    }
}
