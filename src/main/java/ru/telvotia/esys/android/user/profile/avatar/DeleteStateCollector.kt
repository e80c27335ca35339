/*
 * Builds a flow collector that turns each emitted error message into a dialog that is shown or
 * dismissed under one dialog id. A non-null message shows an option dialog, and both its close
 * button and its dismissal reset the view model's delete state. A null message dismisses the
 * dialog instead. The caller must put a Job in the shared holder before the first emission,
 * because every emission calls cancel on it.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString

// The job holder is shared between emissions so that a new state cancels the previous one
fun CoroutineScope.getDeleteStateCollector(
    job: Ref.ObjectRef<Job>,
    manager: DialogManager,
    id: Int,
    viewModel: ImageViewerViewModel,
): FlowCollector<String?> {
    return FlowCollector { message ->
        job.element.cancel()
        // Storing the launched job lets the next emission cancel it before that emission acts on
        // the dialog.
        job.element = launch {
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
                        override fun onClick() { viewModel.onResetDeleteState() }
                    }
                    override val secondaryButtonText: String = getString(R.string.try_again)
                    // Only the primary button has an action here, so the try-again text comes with
                    // no delegate.
                    override val secondaryButtonDelegate: ButtonDelegate? get() = null
                    override val tint get() = AppColors.outline
                    override fun onDismiss() { viewModel.onResetDeleteState() }
                }
                // Showing reuses the same id, so a later null message dismisses exactly this
                // dialog.
                manager.showDialog(id, dialog)
            } else {
                // A null message, for example once the delete state is cleared, removes whatever
                // dialog is shown under this id.
                manager.dismissDialog(id)
            }
        }
    }
}
