/*
 * Forwards each IdResultData it receives to the downstream collector as only its data value,
 * suspending until that downstream emit returns.
 */
package ru.telvotia.esys.android.create.statement

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultEffect1Collector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<IdResultSender.IdResultData> {
    override suspend fun emit(value: IdResultSender.IdResultData) {
        downstream.emit(value.data)
    }
}
