/*
 * Works as a no-argument function that reads the sender's results entry for resultId on each call,
 * returning null-typed IdResultData.
 */
package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultEffect4Lookup(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
) : () -> IdResultSender.IdResultData? {
    override fun invoke(): IdResultSender.IdResultData? = indexedResultSender.results[resultId]
}
