/*
 * Forwards only the data of each IdResultData it receives to the wrapped collector; null or any
 * other type makes the cast throw.
 */
package ru.telvotia.esys.android.statistics.requestReport

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

/**
 * Коллектор результата
 */
class ResultCollector1<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as IdResultSender.IdResultData).data)
    }
}
