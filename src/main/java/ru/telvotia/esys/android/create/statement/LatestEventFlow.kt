/*
 * Narrows the source flow to UdfEventData values with a matching event type, applying a new filter
 * each time it is collected.
 */
package ru.telvotia.esys.android.create.statement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestEventFlow<T>(
    private val source: Flow<T>,
    private val triggerEventType: Int,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(LatestEventFilter(collector, triggerEventType))
    }
}
