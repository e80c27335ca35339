package ru.telvotia.esys.android.create.statement

import app.flow.sharing.Flow
import app.flow.sharing.FlowCollector

/**
 * Passes on only values whose event type equals triggerEventType.
 */
class LatestEventFlow<T>(
    private val source: Flow<T>,
    private val triggerEventType: Int,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(LatestEventFilter(collector, triggerEventType))
    }
}
