/*
 * Turns a flow of loading flags into a loading dialog under one id. Each emitted value cancels the
 * job left in the shared job reference and launches a new one in the given scope. That new job
 * shows or dismisses the dialog. The owner of the reference must put a job in it before the first
 * emit, because emit cancels that job unconditionally.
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

class LoadingDialogCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val loadingText: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A new value replaces the dialog job started for the previous one
        job.element.cancel(null)
        // Storing the new job back in the shared reference is what lets the next emit cancel it,
        // so only the latest value's show or dismiss is still pending.
        job.element = scope.launch {
            // Each value is cast to Boolean: true shows a LoadingDialog with loadingText under id,
            // and false dismisses that id.
            if (value as Boolean) {
                val dialog = LoadingDialog(loadingText)
                manager.showDialog(DialogData(id = id, data = dialog))
            } else {
                manager.dismissDialog(id = id)
            }
        }
    }
}
