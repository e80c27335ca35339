/*
 * On each emitted value, cancels the previous job and launches a new one that records the current
 * connection id and fills the ITV-related states from the value. The untyped MutableState fields
 * are cast to their concrete types inside the job, so a mismatched state throws there, not at
 * construction.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import macro.IxlaVioInfo
import service.ServiceItem
import service.attributes.ZaltarexIxlaVioAttributes
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.initItvStates
import service.Itv

class ItvIxlaVioCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val connectionId: MutableState<Long?>,
    private val visible: MutableState<Any?>,
    private val zaltarex: MutableState<Any?>,
    private val zaltarexServiceItems: MutableState<Any?>,
    private val tv24hInfo: MutableState<Any?>,
    private val tv24hServices: MutableState<Any?>,
    private val viewModel: ConnectionDetailsViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Cancelling before relaunch keeps only the newest value's work alive, and job.element
        // must already hold a Job before the first emit.
        job.element.cancel()
        job.element = scope.launch(block = {
            val it = value as Itv
            connectionId.value = (viewModel.state.value as ConnectionDetailsState).connection.id
            initItvStates(it, visible as MutableState<Boolean>, zaltarex as MutableState<ZaltarexIxlaVioAttributes?>, zaltarexServiceItems as MutableState<List<ServiceItem>>, tv24hInfo as MutableState<IxlaVioInfo?>, tv24hServices as MutableState<List<ServiceItem>>)
        })
    }
}
