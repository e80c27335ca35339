/*
 * Turns each message into a dialog update launched in the shared scope. showUiStateErrorDialog
 * receives the message, which may be null, along with the dialog id and callbacks.
 */
package ru.telvotia.esys.android.common.dialog.effect

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogManager

internal class UiStateDialogEffectCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val onReset: (() -> Unit)?,
    private val onRetry: () -> Unit
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Only the latest message drives the dialog, so the previous update is cancelled first.
        job.element.cancel()
        // Launched rather than called directly, so emit returns at once and the next message can
        // cancel this update while it is still running.
        job.element = scope.launch {
            showUiStateErrorDialog(
                message = value,
                manager = manager,
                id = id,
                onReset = onReset,
                onRetry = onRetry
            )
        }
    }
}
