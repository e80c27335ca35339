package ru.telvotia.esys.android.notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultEffect2Flow<T>(
    private val upstream: Flow<IdResultSender.IdResultData>,
) : Flow<T> {

    // Forwards only the payload of each result; its type is decided by the receiver.
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        // The cast is unchecked at runtime, so a wrong T fails only where the value is later used.
        upstream.collect { result ->
            collector.emit(result.data as T)
        }
    }
}
