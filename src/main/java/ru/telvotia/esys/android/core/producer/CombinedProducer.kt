/*
 * Chains producers into one: onInit runs them in argument order, and each action passes through
 * every producer in turn, each receiving the state the previous one returned.
 */
package ru.telvotia.esys.android.core.producer

import ru.telvotia.esys.android.common.udf.UdfAction
import ru.telvotia.esys.android.common.udf.UdfProducer

class CombinedProducer<T>(
    private vararg val producers: UdfProducer<T>
) : UdfProducer<T> {
    override suspend fun onInit() {
        producers.forEach { it.onInit() }
    }

    override suspend fun produceByProducer(
        currentState: T,
        action: UdfAction,
    ): T =
        producers.fold(currentState) { state, producer ->
            producer.produceByProducer(state, action)
        }
}
