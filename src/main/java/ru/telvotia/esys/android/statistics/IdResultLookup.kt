/*
 * Reads the result currently stored under resultId in the sender's map, returning null when none
 * is stored.
 */
package ru.telvotia.esys.android.statistics

import ru.telvotia.esys.android.common.id.IdResultSender

internal class IdResultLookup(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
) : () -> IdResultSender.IdResultData? {
    override fun invoke(): IdResultSender.IdResultData? =
        indexedResultSender.results[resultId] as IdResultSender.IdResultData?
}
