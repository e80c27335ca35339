package ru.telvotia.esys.android.widgets.balance

import account.Account
import ru.telvotia.esys.android.account.AccountState
import ru.telvotia.esys.android.common.udf.UdfStateHolder

class AccountContentUdfStateProvider(
    private val currentAccount: Account?
) : () -> UdfStateHolder<AccountState> {

    /**
     * With no current account the selected id falls back to 0, and loading starts false.
     */
    override fun invoke(): UdfStateHolder<AccountState> {
        return UdfStateHolder(
            value = AccountState(
                selectedAccountId = currentAccount?.accountId ?: 0L,
                isLoading = false
            )
        )
    }
}
