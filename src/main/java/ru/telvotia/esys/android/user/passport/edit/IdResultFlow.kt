/*
 * Maps a flow of id results to their payloads. Each upstream IdResultData is unwrapped to its data
 * and re-emitted, one for one.
 */
package ru.telvotia.esys.android.user.passport.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

internal class IdResultFlow(
    private val upstream: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A null upstream value, or one that is not IdResultData, throws on this cast.
                collector.emit((value as IdResultSender.IdResultData).data)
            }
        })
    }
}
