/*
 * Supplier that looks up the result currently stored under resultId in the sender, returning null
 * when there is none.
 */
package ru.telvotia.esys.android.user.contract

import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultDataProvider(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int
) : () -> IdResultSender.IdResultData? {

    override fun invoke(): IdResultSender.IdResultData? =
        indexedResultSender.results[resultId]
}
