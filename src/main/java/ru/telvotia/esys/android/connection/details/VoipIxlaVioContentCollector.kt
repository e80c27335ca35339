/*
 * Applies each emitted value, cast to Voip, to the phone number, visibility and service item
 * states through initVoipStates, run in a coroutine launched in the given scope.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.connection.details.ixlaVioContent.voip.initVoipStates
import service.Voip

internal class VoipIxlaVioContentCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val phoneNumbers: MutableState<List<VoipCollectorNumber>>,
    private val visible: MutableState<VisibilityType?>,
    private val serviceItems: MutableState<List<VoipCollectorService>>,
): FlowCollector<T> {
    override suspend fun emit(value: T) {
            // Each emitted value restarts the state initialization, dropping the previous run.
            job.element.cancel()
            // The cast happens inside the launched coroutine, so a value that is not Voip fails
            // there rather than in emit. The new job replaces the cancelled one in the shared
            // holder.
            job.element = scope.launch {
                (value as Voip).initVoipStates(
                    phoneNumbers = phoneNumbers,
                    visible = visible,
                    serviceItems = serviceItems,
                )
            }
        }
}
