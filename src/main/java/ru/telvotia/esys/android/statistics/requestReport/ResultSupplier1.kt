/*
 * Reads the entry at resultId from the sender's results as a nullable IdResultData; null passes
 * through, other types make the cast throw.
 */
package ru.telvotia.esys.android.statistics.requestReport

import ru.telvotia.esys.android.common.id.IdResultSender

/**
 * Поставщик результата
 */
class ResultSupplier1(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int
) : () -> IdResultSender.IdResultData? {
    override fun invoke() = indexedResultSender.results[resultId] as IdResultSender.IdResultData?
}
