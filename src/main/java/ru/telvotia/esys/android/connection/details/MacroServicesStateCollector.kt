/*
 * Copies each emitted non-null value into subState inside a newly launched job, after cancelling
 * the job from the previous emission.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MacroServicesStateCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val subState: MutableState<Any?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        job.element.cancel()
        // A null value only cancels the running job
        if (value != null) {
            job.element = scope.launch(block = {
                subState.value = value as ConnectionDetailsState.MacroServicesState
            })
        }
    }
}
