/*
 * Treats each emitted value only as a trigger: the value is ignored, and a job launched in the
 * given scope copies catv data from the macro services state into the catv, service, additional
 * service and visibility states. The shared job reference must already hold a Job before the first
 * emission, since that job is cancelled first.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class CatvIxlaVioUpdater(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val subState: State<ConnectionDetailsState.MacroServicesState>,
    private val catvState: MutableState<Any?>,
    private val visibleState: MutableState<Boolean>,
    private val serviceItems: MutableState<Any?>,
    private val additionalServiceItems: MutableState<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Restart the update for every new value, dropping the previous one
        job.element.cancel()
        job.element = scope.launch {
            catvState.value = subState.value.catv?.catv

            // When catv is null the service lists keep their previous values rather than being
            // cleared.
            subState.value.catv?.let {
                serviceItems.value = it.services
                additionalServiceItems.value = it.additionalServices
            }

            // Shown only when CATV data exists and has TV cards or services
            visibleState.value = subState.value.catv?.catv != null
                    && (subState.value.catv?.catv?.tvCards.orEmpty().isNotEmpty() || subState.value.catv?.services.orEmpty()
                .isNotEmpty())
        }
    }
}
