/*
 * Collector that, for each emitted message, launches a UiStateDialogLambda in the given scope to
 * show or dismiss the dialog with this id. The job reference is shared with the caller, so only
 * the latest launch is left running.
 */
package ru.telvotia.esys.android.feedback

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogManager

class UiStateDialogCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val viewModel: FeedbackViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // the previous dialog update is cancelled before a new one starts
        job.element.cancel()
        // The Ref must already hold a Job before the first emit, because cancel is called on it
        // without a check.
        job.element = scope.launch(block = UiStateDialogLambda(value, manager, id, viewModel))
    }
}
