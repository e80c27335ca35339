/*
 * Shows an error dialog built by getErrorDialog from each non-null String value, and dismisses the
 * dialog under the same id on null. Each emission cancels the Job in the shared Ref and launches a
 * new one, so only the latest value's action goes ahead.
 */
package ru.telvotia.esys.android.common.dialog.effect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ru.telvotia.esys.android.common.dialog.BaseDialog
import ru.telvotia.esys.android.common.dialog.DialogManager

internal class NullableDialogEffectCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val getErrorDialog: (String) -> BaseDialog

) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        job.element.cancel()
        job.element = scope.launch {
            if (value != null) {
                manager.showDialog(
                    id,
                    getErrorDialog(value as String)
                )
            } else {
                manager.dismissDialog(id)
            }
        }
    }
}
