/*
 * Stores a picked ReportType from a result flow in Compose state, then calls
 * ComposeUtils.removeValue with resultId and the sender's results.
 */
package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.runtime.MutableState
import app.compose.util.ComposeUtils
import billing.ReportType
import ru.telvotia.esys.android.common.id.IdResultSender
import kotlinx.coroutines.flow.FlowCollector

/**
 * коллектор результата с указанием типа отчета
 */
class ReportTypeCollector2<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val reportType: MutableState<ReportType?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-ReportType value makes this cast throw, so removeValue below is not
        // reached.
        reportType.value = value as ReportType
        ComposeUtils.removeValue(resultId, indexedResultSender.results)
    }
}
