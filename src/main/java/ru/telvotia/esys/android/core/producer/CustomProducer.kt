/*
 * Wraps a plain transform lambda as a producer, so it can be used wherever a producer is expected,
 * such as inside CombinedProducer.
 */
package ru.telvotia.esys.android.core.producer

import ru.telvotia.esys.android.common.udf.UdfAction
import ru.telvotia.esys.android.common.udf.UdfProducer

class CustomProducer<T>(
    private val transform: (currentState: T, action: UdfAction) -> T
) : UdfProducer<T> {
    override suspend fun produceByProducer(
        currentState: T,
        action: UdfAction,
    ) =
        transform(currentState, action)
}
