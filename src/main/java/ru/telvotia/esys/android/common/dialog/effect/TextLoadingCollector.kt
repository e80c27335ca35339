/*
 * Turns a Boolean flow into showing a text loading dialog under id or dismissing it. Each emit
 * cancels the job in the shared reference and replaces it with a newly launched coroutine, so only
 * the latest value stays pending.
 */
package ru.telvotia.esys.android.common.dialog.effect

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog

class TextLoadingCollector(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val loadingText: String,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Cancel before relaunching: true then false quickly leaves only the dismiss; element must
        // hold a Job before the first emit.
        job.element.cancel()
        job.element = scope.launch {
            when (value) {
                true -> manager.showDialog(
                    dialogData = DialogData(
                        source = id,
                        dialog = LoadingDialog(loadingText),
                    ),
                )

                false -> manager.dismissDialog(id)
            }
        }
    }
}
