/*
 * Turns the current state and an action into the next state; onInit does nothing by default.
 */
package ru.telvotia.esys.android.common.udf

interface UdfProducer<T> {

    suspend fun onInit() = Unit

    suspend fun produceByProducer(
        currentState: T,
        action: UdfAction
    ): T
}
