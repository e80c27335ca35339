/*
 * Flow that wraps the upstream in LatestEventEffect4Filter, so only events of the given trigger
 * type reach the collector; the filter is rebuilt on each collect.
 */
package ru.telvotia.esys.android.auth.loginPassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LatestEventEffect4Flow<out T>(
    private val upstream: Flow<T>,
    private val triggerEventType: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(
            LatestEventEffect4Filter(
                collector = collector,
                triggerEventType = triggerEventType,
            ),
        )
    }
}
