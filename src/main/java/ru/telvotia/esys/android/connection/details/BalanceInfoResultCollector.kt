/*
 * Unwraps each value to its data property before passing it downstream; every value must be an
 * IdResultData, or the cast throws.
 */
package ru.telvotia.esys.android.connection.details

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

internal class BalanceInfoResultCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as IdResultSender.IdResultData).data)
    }
}
