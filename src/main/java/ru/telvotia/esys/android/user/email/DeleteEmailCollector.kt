/*
 * Turns each Boolean emitted by a flow into a dialog action under one fixed id: true shows the
 * delete-email confirmation dialog with localized title, description and button texts, and false
 * dismisses that dialog. The job reference is shared across emissions, so each value's launched
 * work replaces the previous one. It must already hold a Job before the first emission, because
 * emit cancels it unconditionally.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import profile.model.Email
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.utils.getString

// Cancels the previous dialog job, then shows or dismisses the delete-email dialog.
class DeleteEmailCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val deleteEmailDelegate: MutableState<*>,
    private val viewModel: UserEmailViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Cancelling first means work that was launched for an earlier value, and is still
        // pending, cannot act after the newer value's work has started.
        job.element.cancel()
        job.element = scope.launch {
            if (value) {
                // The same state holder is passed as both deleteEmailState and
                // confirmDeleteEmailState, so both parameters refer to one shared value.
                manager.showDialog(
                    DialogData(
                        id,
                        DeleteEmailOptionDialog(
                            painterId = null,
                            title = getString(R.string.delete_email),
                            text = getString(R.string.delete_email_description),
                            primaryButtonText = getString(R.string.delete),
                            secondaryButtonText = getString(R.string.cancel),
                            tint = AppColors.outline,
                            deleteEmailState = deleteEmailDelegate as MutableState<Email?>,
                            confirmDeleteEmailState = deleteEmailDelegate,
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
