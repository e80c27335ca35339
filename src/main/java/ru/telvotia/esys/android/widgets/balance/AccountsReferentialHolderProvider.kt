/*
 * Wraps the accounts list state into a referential holder. Each call reads the view model's
 * current value at that moment, and that value may be null.
 */
package ru.telvotia.esys.android.widgets.balance

import ru.telvotia.esys.android.account.AccountViewModel
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState

class AccountsReferentialHolderProvider(
    private val viewModel: AccountViewModel
) : () -> ReferentialHolder<UiListState<*>> {

    override fun invoke(): ReferentialHolder<UiListState<*>> {
        return ReferentialHolder(
            data = viewModel.state.value.accountsState
        )
    }
}
