package app.ui

import pointer.InputScope
import pointer.InputScopeImpl

/**
 * Hands each event scope to a new collector that reports not-released state to the callback.
 */
class CollectWithCallback(private val callback: (Boolean) -> Unit) {
    suspend operator fun invoke(value: InputScope) {
        (value as InputScopeImpl).awaitEventScope(CollectBooleanChanges(callback)::collect)
    }
}
