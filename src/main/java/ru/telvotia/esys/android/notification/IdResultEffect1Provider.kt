/*
 * Looks up the result stored under resultId in the shared sender results, giving null when none is
 * present.
 */
package ru.telvotia.esys.android.notification

import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultEffect1Provider(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int
) : () -> IdResultSender.IdResultData? {
    override fun invoke(): IdResultSender.IdResultData? {
        return indexedResultSender.results[resultId]
    }
}
