/*
 * Maps each emitted loading flag to dialog calls: true shows a loading dialog with loadingText
 * under the given id, and false dismisses that id. As in the error collector, each emission
 * cancels the Job in the shared reference and replaces it with a newly launched one, so the
 * reference must hold a Job before the first emit.
 */
package ru.telvotia.esys.android.feedback

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog

internal class LoadingDialogCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val loadingText: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the latest emission updates the dialog
        job.element.cancel()
        job.element = scope.launch {
            // The emitted value must be a Boolean, or this cast fails inside the coroutine.
            val loading = value as Boolean
            if (loading) {
                manager.showDialog(
                    DialogData(
                        source = id,
                        dialog = LoadingDialog(text = loadingText),
                    ),
                )
            } else {
                manager.dismissDialog(id)
            }
        }
    }
}
