/*
 * Applies an Account result to the view model, then removes the entry under resultId so a later
 * lookup by that id returns null.
 */
package ru.telvotia.esys.android.statistics

import app.account.Account
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender

internal class IdResultEffectAccountCollector<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val viewModel: StatisticsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val account = value as Account
        viewModel.onSetAccount(account)
        indexedResultSender.results.remove(resultId)
    }
}
