/*
 * Resolves the account a widget shows by reading the id stored under a key built from widgetId,
 * with 0L as the fallback, and finding it among the fetched accounts. No match gives a null
 * account, and a Failure keeps its message together with any match found in its partial data.
 */
package account

import app.accounts.AccountRepository
import app.account.Account
import data.flow.Failure
import data.flow.Result
import data.flow.Success

suspend fun widgetAccountLookup(holder: AccountRepoHolder, widgetId: Int): Result<Account?> {
    val repo = holder.accountRepo as AccountRepository
    val key = "widget_account_${widgetId}"
    val id = repo.httpClient.get(key, 0L)

    return when (val result = repo.fetchAccounts()) {
        is Success -> {
            val account = result.data.firstOrNull { it.accountId == id }
            Success(account)
        }
        is Failure -> {
            val account = result.data?.firstOrNull { it.accountId == id }
            Failure(result.message, account)
        }
    }
}
