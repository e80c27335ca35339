/*
 * Each collect re-collects the source through BalanceInfoResultCollector, which hands the
 * collector the data of every emitted IdResultData.
 */
package ru.telvotia.esys.android.connection.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BalanceInfoResultFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(BalanceInfoResultCollector(collector))
    }
}
