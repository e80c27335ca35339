package ru.telvotia.esys.android.user.profile

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogManager

/**
 * Launches a dialog job for each emitted UI state, cancelling the job started for the
 * previous state first.
 */
class ScreenContentDialogCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val dialogManager: DialogManager,
    private val dialogId: Int,
    private val viewModel: UserProfileViewModel,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Cancelling first keeps at most one dialog job per collector. job.element must already
        // hold a Job before the first emit, and a null value is launched too.
        job.element.cancel()
        job.element =
            scope.launch {
                showUiStateDialog(value as String?, dialogManager, dialogId, viewModel)
            }
    }
}
