/*
 * On each call, looks up the result stored under resultId in the sender's results. It yields null
 * when nothing is stored there, for example after IdResultPassportCollector removed it.
 */
package ru.telvotia.esys.android.user.passport.edit

import ru.telvotia.esys.android.common.id.IdResultSender

internal class IdResultDataProvider(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
) : () -> IdResultSender.IdResultData? {
    override fun invoke(): IdResultSender.IdResultData? = indexedResultSender.results[resultId]
}
