/*
 * Mirrors a loading flag onto a dialog under a fixed id: true shows a LoadingDialog with
 * loadingText, and false dismisses it. Each value first cancels the previously launched job, so
 * only the newest flag takes effect.
 */
package ru.telvotia.esys.android.balance.topUp

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog

private class LoadingDialogCollector(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val loadingText: String,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Cancel the previous dialog job before launching a new one
        job.element.cancel(null)
        job.element = scope.launch {
            if (value) {
                val dialog = LoadingDialog(loadingText)
                // Here the dialog is wrapped with its id in DialogData before it is passed to the
                // manager.
                val data = DialogData(id, dialog)
                manager.showDialog(data)
            } else {
                manager.dismissDialog(id)
            }
        }
    }
}
