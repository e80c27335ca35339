/*
 * Unwraps each IdResultData value and forwards only its data to the downstream collector; a value
 * of any other type makes the cast throw.
 */
package ru.telvotia.esys.android.user.contract

import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultDataCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val idResultData = (value as IdResultSender.IdResultData)
        downstream.emit(
            value = idResultData.data
        )
    }
}
