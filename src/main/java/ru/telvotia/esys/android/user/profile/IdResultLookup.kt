/*
 * Returns whatever the sender holds at resultId in its results, cast to a nullable IdResultData.
 */
package ru.telvotia.esys.android.user.profile

import ru.telvotia.esys.android.common.id.IdResultSender

internal class IdResultLookup(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int
) : () -> IdResultSender.IdResultData? {

    override fun invoke(): IdResultSender.IdResultData? {
        return indexedResultSender.results[resultId] as IdResultSender.IdResultData?
    }
}
