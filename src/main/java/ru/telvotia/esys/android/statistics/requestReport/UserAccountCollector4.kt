/*
 * Stores a picked Account from a result flow in Compose state, then calls ComposeUtils.removeValue
 * with resultId and the sender's results.
 */
package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.runtime.MutableState
import app.account.Account
import app.compose.util.ComposeUtils
import ru.telvotia.esys.android.common.id.IdResultSender
import kotlinx.coroutines.flow.FlowCollector

/**
 * коллектор результата с аккаунтом
 */
class UserAccountCollector4<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val userAccount: MutableState<Account?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Account value makes this cast throw, so removeValue below is not reached.
        userAccount.value = value as Account
        ComposeUtils.removeValue(resultId, indexedResultSender.results)
    }
}
