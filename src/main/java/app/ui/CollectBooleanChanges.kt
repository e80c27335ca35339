package app.ui

import composeutil.ComposeUtils
import pointer.EventPass
import pointer.EventScope
import pointer.EventScopeImpl

class CollectBooleanChanges(private val callback: (Boolean) -> Unit) {
    suspend fun collect(value: EventScope) {
        val scope = value as EventScopeImpl
        // Every initial-pass event, the first included, reports true unless it is a release.
        var collectedValue = scope.awaitEvent(EventPass.Initial)
        // Never ends by itself; collection stops only when the coroutine is cancelled.
        while (true) {
            this.callback(!ComposeUtils.isReleased(collectedValue))
            collectedValue = scope.awaitEvent(EventPass.Initial)
        }
    }
}
