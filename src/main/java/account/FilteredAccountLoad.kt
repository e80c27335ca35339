/*
 * Loads the accounts flow and narrows it to connections. A null accountId keeps every account's
 * connections; otherwise only the matching account's connections are kept, so accountId 7 over
 * accounts 5 and 7 yields just account 7's. A Failure keeps its message and filters partial data
 * the same way, and null data stays null.
 */
package account

import data.flow.Failure
import data.flow.Result
import data.flow.Success
import app.model.connection.Connection as BaseConnection

suspend fun filteredAccountLoad(holder: AccountsUseCaseHolder, includeAll: Boolean, accountId: Long?): Result<List<BaseConnection>> {
    val flow = holder.getAccountsUseCase.observeAccounts(includeAll)
    return when (val result = flow.load()) {
        is Success -> {
            val connections = result.data.flatMap { account ->
                if (accountId == null || accountId == account.accountId) account.connections else emptyList()
            }
            Success(connections)
        }
        is Failure -> {
            val connections = result.data?.flatMap { account ->
                if (accountId == null || accountId == account.accountId) account.connections else emptyList()
            }
            Failure(result.message, connections)
        }
    }
}
