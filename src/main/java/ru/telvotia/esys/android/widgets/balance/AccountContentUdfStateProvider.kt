/*
 * Builds a new state holder whose account state starts from the given account's id; when there is
 * no account, the id falls back to 0.
 */
package ru.telvotia.esys.android.widgets.balance

import app.account.Account
import ru.telvotia.esys.android.account.AccountState
import ru.telvotia.esys.android.common.udf.UdfStateHolder

class AccountContentUdfStateProvider(
    private val currentAccount: Account?
) : () -> UdfStateHolder<AccountState> {

    override fun invoke(): UdfStateHolder<AccountState> {
        return UdfStateHolder(
            state = AccountState(
                currentAccountId = currentAccount?.id ?: 0L
            )
        )
    }
}
