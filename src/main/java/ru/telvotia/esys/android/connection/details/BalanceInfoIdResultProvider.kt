/*
 * Reads the entry under resultId from the sender's results, cast to nullable IdResultData, so a
 * null entry comes back null.
 */
package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.common.id.IdResultSender

internal class BalanceInfoIdResultProvider(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
) : () -> IdResultSender.IdResultData? {

    override fun invoke(): IdResultSender.IdResultData? =
        indexedResultSender.results[resultId] as IdResultSender.IdResultData?
}
