/*
 * Tracks one work spec's constraint state and passes each emitted state, paired with that spec, to
 * a listener.
 */
package network

import androidx.work.impl.constraints.OnConstraintsStateChangedListener as StateListener
import androidx.work.impl.constraints.WorkConstraintsTracker as StateTracker
import androidx.work.impl.model.WorkSpec as Holder
import kotlinx.coroutines.CoroutineScope

internal class FlowCollectionLambda(
    private val stateHolder: StateTracker,
    private val holder: Holder,
    private val key: StateListener
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = stateHolder.track(holder)
        // Suspends until the tracked flow completes or the caller is cancelled, delivering states
        // in emission order.
        flow.collect { key.onConstraintsStateChanged(holder, it) }
    }
}
