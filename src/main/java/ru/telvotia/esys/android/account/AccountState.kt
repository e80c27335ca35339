/*
 * Immutable screen state: the accounts load state starting as Loading, the selected account id,
 * and whether selecting changes the main account.
 */
package ru.telvotia.esys.android.account

import app.account.Account

import ru.telvotia.esys.android.common.entity.wrapper.UiListState

data class AccountState(
    val accountsState: UiListState<Account> = UiListState.Loading(),
    val currentAccountId: Long,
    val needToChangeMainAccount: Boolean = true
)
