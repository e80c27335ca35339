/*
 * Collector wrapper that forwards a value downstream only when its event type equals
 * triggerEventType. Other values are dropped.
 */
package ru.telvotia.esys.android.auth.loginPassword

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.udf.UdfEventData

internal class TriggerEventFilter internal constructor(

    private val downstream: FlowCollector<Any?>,

    private val triggerEventType: Int

) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // Any value that is not a UdfEventData throws here and ends the collection.
        val data = value as UdfEventData

        if (data.event.type == triggerEventType) downstream.emit(value)

    }

}
