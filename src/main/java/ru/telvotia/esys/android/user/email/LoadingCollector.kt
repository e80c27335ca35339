/*
 * Maps each Boolean from a flow to a loading dialog under one id: true shows it with the given
 * text, and false dismisses it. The shared job reference must hold a Job before the first
 * emission, since emit cancels it unconditionally.
 */
package ru.telvotia.esys.android.user.email

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog

// Cancels the previous dialog job, then shows or dismisses the loading dialog.
class LoadingCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val loadingText: String
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        job.element.cancel()
        job.element = scope.launch {
            if (value) {
                manager.showDialog(DialogData(id, LoadingDialog(loadingText)))
            } else {
                manager.dismissDialog(id)
            }
        }
    }
}
