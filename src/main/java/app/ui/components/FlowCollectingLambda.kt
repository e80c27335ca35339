/*
 * A suspending pointer-input block that passes its scope and a DispatchingLambda over
 * StateHandler(7, state) to k_2.h.
 */
package app.ui.components

import handlers.StateHandler
import pointer.PointerScope

class FlowCollectingLambda(
    private val state: ContextMenuState,
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(scope: PointerScope) {
        kotlin.jvm.internal.k_2.h(scope, DispatchingLambda(StateHandler(7, state)))
    }
}
