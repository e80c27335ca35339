package ru.telvotia.esys.android.balance.topUp

import app.account.Account
import app.account.di.AccountModule
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState

/**
 * Defaults are evaluated at each construction, so copy() keeps the earlier account, and a null
 * current account fails the cast.
 */
data class BalanceTopUpState(
    // Defaults to the account that is currently selected in the app
    val selectedAccount: Account = AccountModule.observeCurrentAccountUseCase.currentAccountFlow.value as Account,
    val accounts: UiListState<Account> = UiListState.NotRequested(),
    val paymentState: UiState<Unit> = UiState.NotRequested(),
)
