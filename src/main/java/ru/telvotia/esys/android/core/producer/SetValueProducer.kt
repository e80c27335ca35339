/*
 * Writes an action's data into the state through a modifier's getter and setter.
 */
package ru.telvotia.esys.android.core.producer

import ru.telvotia.esys.android.common.udf.UdfAction
import ru.telvotia.esys.android.common.udf.UdfProducer
import ru.telvotia.esys.android.common.udf.UdfStateModifier

class SetValueProducer<T, R>(
    private val modifier: UdfStateModifier<T, R>,
) : UdfProducer<T> {

    override suspend fun produceByProducer(
        currentState: T,
        action: UdfAction
    ): T =
        with(modifier) {
            // The state is returned unchanged when block holds or when getter returns the very
            // same object as action.data. An equal but distinct object still goes through setter.
            when {
                currentState.block() -> currentState
                currentState.getter() === action.data -> currentState
                else -> currentState.setter(action.data as R)
            }
        }
}
