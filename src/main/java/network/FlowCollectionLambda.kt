package network

import app.adapter.CollectorAdapter
import app.model.Holder
import app.runtime.StateTracker
import kotlinx.coroutines.CoroutineScope

internal class FlowCollectionLambda(
    private val stateHolder: StateTracker,
    private val holder: Holder,
    private val key: StateListener
) {
    /**
     * Suspends until the tracked flow completes or this coroutine is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = stateHolder.track(holder)
        flow.collect(CollectorAdapter(3, key, holder))
    }
}
