/*
 * Supplier that reads the entry stored under resultId in the sender's results and casts it to
 * IdResultData; an entry of another type fails the cast.
 */
package ru.telvotia.esys.android.feedback

import ru.telvotia.esys.android.common.id.IdResultSender

class IdResultEffectSource(private val indexedResultSender: IdResultSender, private val resultId: Int) : () -> IdResultSender.IdResultData {
    override fun invoke(): IdResultSender.IdResultData {
        return indexedResultSender.results.get(this.resultId) as IdResultSender.IdResultData
    }
}
