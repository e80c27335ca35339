/*
 * A flow collector that turns each emitted message into a coroutine that shows or dismisses the
 * error dialog, after cancelling the coroutine started for the previous message. The shared Ref
 * holds the current job, so the caller must give it a job before collection begins.
 */
package ru.telvotia.esys.android.user.profile.avatar

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogManager

internal class ContentUiStateCollector5<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val dialogManager: DialogManager,
    private val id: Int,
    private val viewModel: ImageViewerViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only the latest message updates the dialog
        job.element.cancel()
        // The coroutine is launched in the given scope rather than awaited, so emit returns at
        // once and the next value can cancel it.
        job.element = scope.launch {
            showUiStateErrorDialog(
                text = value as String?,
                dialogManager = dialogManager,
                id = id,
                viewModel = viewModel
            )
        }
    }

}
