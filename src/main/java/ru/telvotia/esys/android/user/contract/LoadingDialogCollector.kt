/*
 * Flow collector that replaces the job in the shared ref on each emission, so only the newest
 * value's UiStateDialogAction keeps running in scope.
 */
package ru.telvotia.esys.android.user.contract

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.dialog.DialogManager

/**
 * Data collector showing loading dialog
 */
class LoadingDialogCollector<T>(
    private val job: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val loadingText: String
) : FlowCollector<T> {
    /**
     * job.element must already hold a Job and each value must be a Boolean, because both are cast
     * with as.
     */
    override suspend fun emit(value: T) {
        (job.element as Job).cancel()
        job.element = scope.launch {
            UiStateDialogAction(value as Boolean, manager, id, loadingText)()
        }
    }
}
