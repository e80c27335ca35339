/*
 * For each pointer event seen in the Initial pass, calls callback with true when that event's
 * pointer is not precise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package app.ui

import androidx.compose.foundation.text.selection.isPrecisePointer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as EventScope
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as EventScopeImpl
import androidx.compose.ui.input.pointer.PointerEventPass as EventPass

class CollectBooleanChanges(private val callback: (Boolean) -> Unit) {
    suspend fun collect(value: EventScope) {
        val scope = value as EventScopeImpl
        var collectedValue = scope.awaitPointerEvent(EventPass.Initial)
        // The loop never exits by itself; it stops only when the awaiting coroutine is cancelled.
        while (true) {
            this.callback(!collectedValue.isPrecisePointer)
            collectedValue = scope.awaitPointerEvent(EventPass.Initial)
        }
    }
}
