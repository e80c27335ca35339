/*
 * Wraps a source flow so each collector receives the data of its IdResultData items, unwrapped
 * through ResultCollector2.
 */
package ru.telvotia.esys.android.statistics.requestReport

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток данных из результатов
 */
class ResultFlow2<T>(
    private val source: Flow<T>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ResultCollector2(collector))
    }
}
