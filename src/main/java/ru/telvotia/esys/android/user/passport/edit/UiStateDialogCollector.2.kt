package ru.telvotia.esys.android.user.passport.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.ErrorDialogContent
import ru.telvotia.esys.android.common.dialog.common.ErrorDialogResetAction
import ru.telvotia.esys.android.common.utils.getString

// Restarts the dialog job on every new state: an error message shows the dialog, null dismisses it.
class UiStateErrorDialogCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val onReset: () -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Cancel the previous job first so a stale show or dismiss can't run after a newer state;
        // cancelling a finished job does nothing.
        job.element.cancel()
        job.element = scope.launch {
            // A non-null state must be a String, or the cast below fails inside the launched
            // coroutine.
            if (value != null) {
                // The close button and dismissing the dialog both call onReset; no retry action is given.
                manager.showDialog(
                    id = id,
                    dialog = ErrorDialogContent(
                        R.drawable.ic_wifi_off,
                        R.string.loading_error.getString(),
                        value as String,
                        R.string.close.getString(),
                        ErrorDialogResetAction(onReset),
                        R.string.try_again.getString(),
                        null,
                        onReset
                    )
                )
            } else {
                // A null state closes any dialog still open under this id.
                manager.dismissDialog(id)
            }
        }
    }
}
