/*
 * Flow wrapper that collects the source through IdResultEffectCollector, so its collectors receive
 * each result's data instead of the wrapper.
 */
package ru.telvotia.esys.android.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdResultEffectFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this.source.collect(IdResultEffectCollector(collector))
    }
}
