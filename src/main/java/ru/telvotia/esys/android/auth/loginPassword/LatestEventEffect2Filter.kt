/*
 * Collector wrapper that forwards an event only when its type equals the configured trigger type
 * and silently drops every other value.
 */
package ru.telvotia.esys.android.auth.loginPassword

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.udf.UdfEventData

internal class LatestEventEffect2Filter<in T>(
    private val collector: FlowCollector<T>,
    private val triggerEventType: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a UdfEventData, or this cast throws ClassCastException.
        val triggerEvent = (value as UdfEventData).event
        if (triggerEvent.type != triggerEventType) return
        collector.emit(value)
    }
}
