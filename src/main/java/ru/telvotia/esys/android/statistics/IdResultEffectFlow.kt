/*
 * Maps a flow of id results to their data payloads; each collect subscribes to upstream and
 * forwards every item's data through IdResultEffectMapCollector.
 */
package ru.telvotia.esys.android.statistics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

internal class IdResultEffectFlow(private val upstream: Flow<IdResultSender.IdResultData>) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(IdResultEffectMapCollector(collector))
    }
}
