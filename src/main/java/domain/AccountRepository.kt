package domain

import app.account.Account
import app.account.AccountWidgetData
import data.flow.Result

/** The subscriber's accounts (implemented by app.accounts.AccountRepository). */
interface AccountRepository {
    /** The accounts stored on the device, with no network call. */
    fun listAccounts(): List<Account>

    suspend fun fetchAccounts(): Result<List<Account>>

    suspend fun fetchAccountWidget(accountId: Long): Result<AccountWidgetData>
}
