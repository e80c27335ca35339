/*
 * Wraps an upstream flow so that a collector receives only events of one type. It does this by
 * collecting the upstream through a TriggerEventFilter, and filterLoginErrors builds the wrapper.
 */
package ru.telvotia.esys.android.auth.loginPassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the events of the given type
private class TriggerEventFlow(

    private val upstream: Flow<Any?>,

    private val triggerEventType: Int

) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {

        // The filter is created per collect call, so each collector runs its own upstream
        // collection.
        upstream.collect(TriggerEventFilter(collector, triggerEventType))

    }

}

/**
 * Returns a cold wrapper, so nothing upstream runs until a collector subscribes.
 */
private fun Flow<Any?>.filterLoginErrors(triggerEventType: Int): Flow<Any?> {

    return TriggerEventFlow(this, triggerEventType)

}
