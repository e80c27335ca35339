/*
 * Picks how the accounts flow of GetAccountsUseCase produces its result: refresh when forceRefresh
 * is true, otherwise an ordinary fetch. ConditionalFetch wraps the same call as a suspend function
 * object so it can serve as a flow block.
 */
package account

import app.account.Account
import data.flow.Result

suspend fun conditionalFetch(holder: GetAccountsUseCase, forceRefresh: Boolean): Result<List<Account>> {
    val flow = holder.accountsFlow
    return if (forceRefresh) {
        flow.refresh()
    } else {
        flow.fetch()
    }
}

/** [conditionalFetch] as the block of the flow that GetAccountsUseCase.observeAccounts returns. */
class ConditionalFetch(
    private val holder: GetAccountsUseCase,
    private val forceRefresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Result<List<Account>> {
    override suspend fun invoke() = conditionalFetch(holder, forceRefresh)
}
