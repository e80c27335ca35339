package ru.telvotia.esys.shared.account.domain.uc

import account.AccountRepoHolder
import account.AccountRepoWrapper
import account.AccountsUseCaseHolder
import account.CurrentAccountHolder
import account.CurrentAccountRepoHolder
import account.altTimestampWriter
import account.filteredAccountLoad
import account.subscriptionFetch
import account.widgetAccountLookup
import app.accounts.AccountRepository
import data.flow.SafeFlow

// The account use cases AccountModule holds, over the holders of the account package.

/** Makes the account the current one. */
class SetCurrentAccountUseCase(val holder: CurrentAccountHolder) {
    suspend operator fun invoke(accountId: Long) = altTimestampWriter(holder, accountId)
}

/** The connections of all accounts, or of one. */
class GetConnectionsFromAccountsUseCase(val holder: AccountsUseCaseHolder) {
    operator fun invoke(forceRefresh: Boolean, accountId: Long?) =
        SafeFlow { filteredAccountLoad(holder, forceRefresh, accountId) }
}

/** Ties a balance widget to an account. */
class SetAccountByWidgetUseCase(val holder: CurrentAccountRepoHolder) {
    operator fun invoke(widgetId: Int, accountId: Long) =
        (holder.accountRepo as AccountRepository).httpClient.set("widget_account_$widgetId", accountId)
}

/** The account a balance widget shows. */
class GetAccountByWidgetUseCase(val holder: AccountRepoHolder) {
    operator fun invoke(widgetId: Int) = SafeFlow { widgetAccountLookup(holder, widgetId) }
}

/** The balance widget's data of an account. */
class GetWidgetDataByAccountIdUseCase(val holder: AccountRepoWrapper) {
    operator fun invoke(accountId: Long) = SafeFlow { subscriptionFetch(holder, accountId) }
}
