/*
 * Restarts a list-initialization coroutine on every emitted value, so only the latest value's
 * CommonIxlaVioListInitializer runs in scope.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CommonIxlaVioListCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val commonMacroServicesState: MutableState<Any>,
    private val visibleState: MutableState<Any?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Cancelling first means a slower run for an older value cannot overwrite the states after
        // a newer value arrives.
        job.element.cancel()
        job.element = scope.launch(block = CommonIxlaVioListInitializer(value, commonMacroServicesState, visibleState))
    }
}
