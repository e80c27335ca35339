/*
 * Keeps the account screen state and changes it only through the reducer. The accounts list loads
 * once when producers start and again on each user refresh, and every result is written back
 * asynchronously. Picking an account is passed to the current-account use case.
 */
package ru.telvotia.esys.android.account

import androidx.lifecycle.viewModelScope
import app.account.Account
import app.account.di.AccountModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.utils.toUiListState

class AccountViewModel(
    data: UdfViewModelData<AccountState>,
) : UdfViewModel<AccountState>(
    data
) {

    fun onUpdate() {
        udfReducer.produce { state ->
            if (state.accountsState.isLoading) return@produce state
            getUserAccountsAsync(true)
            state.copy(accountsState = state.accountsState.toLoading())
        }
    }

    fun onSelectUserAccount(account: Account) {
        // A selection is ignored unless the state asks for the main account to be changed.
        if (!state.value.needToChangeMainAccount) return
        viewModelScope.launch { AccountModule.setCurrentAccountUseCase.invoke(account.id) }
    }

    override fun onInitProducers() {
        getUserAccountsAsync(false)
    }

    private fun getUserAccountsAsync(isUpdate: Boolean) =
        viewModelScope.launch(Dispatchers.IO) {
            // Accounts are loaded before the reducer lock is taken
            val accountsState = AccountModule.getAccountsUseCase.observeAccounts(isUpdate).execute().toUiListState<Account>()
            udfReducer.produceAsync { state ->
                state.copy(accountsState = accountsState)
            }
        }

    fun onResetUserAccountsState() {
        udfReducer.produce { s ->
            s.copy(accountsState = s.accountsState.tryCastToSuccess())
        }
    }
}
