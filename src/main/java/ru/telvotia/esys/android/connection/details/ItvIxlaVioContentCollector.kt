/*
 * Turns each emitted value, cast to Itv, into Compose state updates by launching a coroutine in
 * the given scope. The coroutine first records the connection id from the view model, then lets
 * initItvStates fill the visibility, zaltarex and tv24h states. The job holder is shared between
 * emissions, so a newer value cancels the unfinished run of an older one.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.initItvStates
import service.Itv

/**
 * The job holder must already contain a Job before the first emit, because emit cancels it
 * unconditionally.
 */
internal class ItvIxlaVioContentCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val connectionId: MutableState<Long?>,
    private val visible: MutableState<VisibilityType?>,
    private val zaltarex: MutableState<Zaltarex?>,
    private val zaltarexServiceItems: MutableState<List<ItvCollectorService>>,
    private val tv24hInfo: MutableState<ItvCollectorTv24hInfo?>,
    private val tv24hServices: MutableState<List<ItvCollectorService>>,
    private val viewModel: ConnectionDetailsViewModel,
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emitted value restarts the state initialization, dropping the previous run.
        job.element.cancel()
        job.element = scope.launch {
            (value as Itv).let { itv ->
                connectionId.value = viewModel.state.value.connection.id
                itv.initItvStates(
                    visible = visible,
                    zaltarex = zaltarex,
                    zaltarexServiceItems = zaltarexServiceItems,
                    tv24hInfo = tv24hInfo,
                    tv24hServices = tv24hServices,
                )
            }
        }
    }
}
