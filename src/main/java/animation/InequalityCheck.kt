package animation

import animationcore.AnimatedValueHolder
import app.callbacks.DisposeHandler
import kotlin.jvm.functions.Function1

// kind 0 compares against the held state's value, any other kind yields a dispose handler
class InequalityCheck(val state: AnimatedValueHolder, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(other: Any?): Any? = when (kind) {
        // True when the argument differs from the held value, so an equal value counts as
        // unchanged.
        0 -> other != state.valueState.value
        else -> DisposeHandler(1, state)
    }
}
