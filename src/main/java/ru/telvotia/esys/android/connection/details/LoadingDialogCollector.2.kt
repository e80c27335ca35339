/*
 * Maps a stream of Boolean flags to the loading dialog under id: true shows a LoadingDialog with
 * loadingText, and false dismisses it. Each emission cancels the job held in the shared reference
 * before launching its replacement in scope, so a late show cannot follow a newer dismiss.
 */
package ru.telvotia.esys.android.connection.details

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog

// Replaces the previous dialog job with one that shows or dismisses the loading dialog
class LoadingDialogCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val loadingText: String,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        job.element.cancel()
        job.element = scope.launch {
            // Values must be Booleans; any other type fails this cast inside the coroutine.
            if (value as Boolean) {
                manager.showDialog(DialogData(id, LoadingDialog(loadingText)))
            } else {
                manager.dismissDialog(id)
            }
        }
    }
}
