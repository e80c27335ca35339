/*
 * Shows or hides a loading dialog under one id as Boolean flags arrive. Each flag cancels the Job
 * held in the shared Ref, whose element must already be set, and launches a fresh one in scope, so
 * a later flag overrides a pending earlier one.
 */
package ru.telvotia.esys.android.common.dialog.effect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog

internal class BooleanDialogEffectCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val loadingText: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        job.element.cancel()
        job.element = scope.launch {
            // Values must be Boolean; anything else throws here.
            if (value as Boolean) {
                manager.showDialog(
                    DialogData(
                        id, LoadingDialog(loadingText)
                    )
                )
            } else {
                manager.dismissDialog(id)
            }
        }
    }
}
