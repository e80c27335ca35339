/*
 * Collector that casts each value to IdResultData and passes only its data field downstream; a
 * value of any other type fails the cast.
 */
package ru.telvotia.esys.android.feedback

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultEffectCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        this.downstream.emit((value as IdResultSender.IdResultData).data)
    }
}
