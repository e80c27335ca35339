/*
 * For each emitted value, cancels the previous job and launches one that casts the value to Voip
 * and fills phone numbers, visibility and service items from it.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import app.phone.PhoneNumber
import service.ServiceItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.connection.details.ixlaVioContent.voip.initVoipStates
import service.Voip

class VoipIxlaVioCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val phoneNumbers: MutableState<Any?>,
    private val visible: MutableState<Any?>,
    private val serviceItems: MutableState<Any?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        job.element.cancel()
        job.element = scope.launch(block = {
            val it = value as Voip
            initVoipStates(it, phoneNumbers as MutableState<List<PhoneNumber>>, visible as MutableState<Boolean>, serviceItems as MutableState<List<ServiceItem>>)
        })
    }
}
