/*
 * Turns a flow of IdResultData into a flow of their data payloads by wrapping each collector in
 * IdResultDataCollector on every collect.
 */
package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.common.id.IdResultSender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdResultDataFlow<T>(private val source: Flow<IdResultSender.IdResultData>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(IdResultDataCollector(collector))
    }
}
