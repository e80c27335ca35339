/*
 * Cold flow: each collect call subscribes to upstream again through a LatestEventFilterCollector4.
 * Only events whose type equals triggerEventType reach the caller's collector.
 */
package ru.telvotia.esys.android.auth.smsCode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.udf.UdfEventData

class LatestEventFlow4(
    private val upstream: Flow<UdfEventData>,
    private val triggerEventType: Int,
) : Flow<UdfEventData> {

    override suspend fun collect(collector: FlowCollector<UdfEventData>) {
        upstream.collect(LatestEventFilterCollector4(collector, triggerEventType))
    }
}
