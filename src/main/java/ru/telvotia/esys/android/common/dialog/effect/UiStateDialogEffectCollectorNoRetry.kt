/*
 * Shows or dismisses the error dialog with the given id for each message, building the dialog
 * content here rather than delegating to a shared helper. A non-null message becomes the text of a
 * dialog with a Wi-Fi-off icon, a loading error title, and close and try-again labels. A null
 * message removes the dialog.
 */
package ru.telvotia.esys.android.common.dialog.effect

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.errorDialogContent
import ru.telvotia.esys.android.common.dialog.common.errorDialogRetry
import ru.telvotia.esys.android.common.utils.getString

internal class UiStateDialogEffectCollectorNoRetry<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val onReset: (() -> Unit)?
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Only the latest message drives the dialog, so the previous update is cancelled first.
        job.element.cancel()
        job.element = scope.launch {
            if (value != null) {
                // The retry action is built from onReset alone, because this variant receives no
                // retry callback.
                val content = errorDialogContent(
                    icon = R.drawable.ic_wifi_off,
                    title = getString(R.string.loading_error),
                    message = value as String,
                    closeText = getString(R.string.close),
                    onRetry = errorDialogRetry(onReset),
                    retryText = getString(R.string.try_again),
                    onReset = onReset
                )
                manager.showDialog(id, content)
            } else {
                // Also reached before any error appears, if the first message is null.
                manager.dismissDialog(id)
            }
        }
    }
}
