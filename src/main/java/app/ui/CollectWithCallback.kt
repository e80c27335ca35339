/*
 * Runs CollectBooleanChanges inside a pointer event scope of the given input scope, so callback
 * hears every later pointer event.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputScope as InputScope
import androidx.compose.ui.input.pointer.PointerInputScope as InputScopeImpl

class CollectWithCallback(private val callback: (Boolean) -> Unit) {
    suspend operator fun invoke(value: InputScope) {
        (value as InputScopeImpl).awaitPointerEventScope(CollectBooleanChanges(callback)::collect)
    }
}
