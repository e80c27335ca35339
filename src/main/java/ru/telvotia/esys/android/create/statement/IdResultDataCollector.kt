/*
 * Unwraps each IdResultData and passes its data downstream through an unchecked cast to T, so a
 * wrong type fails only where it is used.
 */
package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.common.id.IdResultSender
import kotlinx.coroutines.flow.FlowCollector

class IdResultDataCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<IdResultSender.IdResultData> {

    override suspend fun emit(value: IdResultSender.IdResultData) {
        @Suppress("UNCHECKED_CAST") downstream.emit(value.data as T)
    }
}
