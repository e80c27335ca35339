/*
 * Drives a balance top-up screen from a shared UDF state holder, leaving the top-up action itself
 * to subclasses. On init it marks the account list as loading, starts loading it in the background
 * and forwards each current-account change to the UI as an event. The loaded list is written
 * straight into the reducer's state flow under its mutex.
 */
package ru.telvotia.esys.android.balance.topUp

import app.account.Account
import androidx.lifecycle.viewModelScope
import app.account.di.AccountModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.utils.toUiListState

abstract class CommonBalanceTopUpViewModel(
    data: UdfViewModelData<BalanceTopUpState>,
) : UdfViewModel<BalanceTopUpState>(data) {

    companion object {
        /**
         * Tags UdfEvent instances whose payload is the current account.
         */
        val SET_ACCOUNT_EVENT = 1
    }

    override fun onInitProducers() {
        super.onInitProducers()
        // This block starts the background load and returns a Loading list state. The finished
        // load later replaces it.
        produce {
            getUserAccountsAsync(false)
            copy(accounts = UiListState.Loading())
        }
        // Forwards every change of the current account to the UI as an event
        viewModelScope.launch(Dispatchers.Default) {
            AccountModule.observeCurrentAccountUseCase
                .currentAccountFlow
                .stateFlow
                .collect { account ->
                    sendEvent(UdfEvent(SET_ACCOUNT_EVENT, account))
                }
        }
    }

    fun onResetPaymentState() = produce {
        copy(paymentState = UiState.NotRequested())
    }

    fun onSetSelectedAccount(account: Account?) = produce {
        // A null argument falls back to the current account value, cast to Account.
        copy(selectedAccount = account ?: AccountModule.observeCurrentAccountUseCase.currentAccountFlow.value as Account)
    }

    abstract fun onTopUp(amount: Int)

    fun getUserAccountsAsync(isUpdate: Boolean): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            AccountModule.getAccountsUseCase
                .observeAccounts(isUpdate)
                .execute()
                .toUiListState<Account>()
                .also { uiState ->
                    val reducer = udfReducer
                    // Holding the mutex across the read and the emit means the copy starts from
                    // the latest state for any writer that takes the same lock.
                    reducer.mutex.withLock {
                        reducer.stateFlow.emit(reducer.stateFlow.value.copy(accounts = uiState))
                    }
                }
        }
    }

}
