/*
 * Builds lenses that read and replace one part of an immutable state, with an optional guard that
 * blocks changes. modify checks the guard, reads the part, runs the factory and writes the result
 * back. udfSubStateModifier chains a second getter and setter beneath an existing modifier to
 * reach a nested part.
 */
package ru.telvotia.esys.android.common.udf

@UdfComponentDsl
@StateModifiersDsl
inline fun <T, R> UdfStateModifier<T, R>.modify(
    currentState: T, factory: (R) -> R
): T {
    // When the guard returns true, the state is returned as is and the factory never runs.
    if (currentState.block()) return currentState
    val getter = currentState.getter()
    val newState = factory(getter)
    // Identity, not equality, is checked here: returning the same instance skips the setter, so no
    // new state is built.
    if (newState === getter) return currentState
    return currentState.setter(newState)
}


@UdfComponentDsl
fun <T, R> udfStateModifier(
    block: (state: T) -> Boolean = { false },
    getter: (globalState: T) -> R,
    setter: (globalState: T, localState: R) -> T
): UdfStateModifier<T, R> = object : UdfStateModifier<T, R> {
    override fun T.block(): Boolean = block.invoke(this)

    override fun T.getter(): R = getter.invoke(this)

    override fun T.setter(subState: R): T = setter.invoke(this, subState)
}

/**
 * Works on the whole state: the getter returns it and the setter takes the new one.
 */
@UdfComponentDsl
fun <T> udfStateModifier(): UdfStateModifier<T, T> = udfStateModifier(getter = { it }, setter = { _, new -> new })


@UdfComponentDsl
fun <T, R, E> udfSubStateModifier(
    stateModifier: UdfStateModifier<T, R>,
    block: (state: R, stateModifierBlock: Boolean) -> Boolean = { _, _ -> false },
    getter: (globalState: R) -> E,
    setter: (globalState: R, localState: E) -> R
): UdfStateModifier<T, E> = object : UdfStateModifier<T, E> {
    override fun T.block(): Boolean {
        val state = this
        // The inner guard receives the outer part and the outer guard's result. The default
        // ignores both, so the outer block takes effect here only if the given block returns it.
        return with(stateModifier) { block.invoke(state.getter(), state.block()) }
    }

    override fun T.getter(): E {
        val state = this
        return with(stateModifier) { getter.invoke(state.getter()) }
    }

    override fun T.setter(subState: E): T {
        val state = this
        return with(stateModifier) {
            // Example: with T holding R, and R holding E, the new E is written into R first, and
            // that new R is then written into T.
            val changedState = setter.invoke(state.getter(), subState)
            state.setter(changedState)
        }
    }
}

interface UdfStateModifier<T, R> {
    fun T.block(): Boolean = false
    fun T.getter(): R
    fun T.setter(subState: R): T
}
