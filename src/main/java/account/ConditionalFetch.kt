package account

import app.account.Account
import data.flow.Result

suspend fun conditionalFetch(holder: GetAccountsUseCase, forceRefresh: Boolean): Result<List<Account>> {
    val flow = holder.accountsFlow
    // Chooses refresh() over fetch() only when forceRefresh is set. Both return the same Result
    // type.
    return if (forceRefresh) {
        flow.refresh()
    } else {
        flow.fetch()
    }
}
