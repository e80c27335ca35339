package dispatch

import account.ObserveCurrentAccountUseCase
import app.account.Account
import app.accounts.AccountRepository
import kotlin.coroutines.Continuation

/**
 * The current account from the stored accounts and the chosen account id: the account with that
 * id, else the first one, else an empty account. The id of the account found is kept for the next
 * start.
 */
class CurrentAccountTransform(
    private val owner: ObserveCurrentAccountUseCase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (List<Account>, Long) -> Account {
    override suspend fun invoke(accounts: List<Account>, accountId: Long): Account {
        val account = accounts.firstOrNull { it.id == accountId } ?: accounts.firstOrNull()
            ?: return Account(0L, 0L, 0.0, 0.0, 0L, null, false, null, 0.0, 1023)
        (owner.accountRepo as AccountRepository).httpClient.set("current_user_connection", account.id)
        return account
    }
}
