/*
 * Forwards the data of each IdResultData it receives to the wrapped collector; a value of another
 * type fails the cast.
 */
package ru.telvotia.esys.android.statistics

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

internal class IdResultEffectMapCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as IdResultSender.IdResultData).data)
    }
}
