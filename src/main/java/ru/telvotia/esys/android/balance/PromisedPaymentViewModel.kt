/*
 * Requests a promised payment for a connection and exposes the request's progress as a UiState
 * with no payload. onTakePromisedPayment sets Loading and starts the request, whose outcome later
 * replaces Loading with Success or Error, while onResetState returns the state to NotRequested.
 */
package ru.telvotia.esys.android.balance

import androidx.lifecycle.viewModelScope
import data.flow.Failure
import data.flow.Success
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.account.di.AccountModule
import app.balance3.BalanceUseCases
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData

class PromisedPaymentViewModel(data: UdfViewModelData<UiState<Unit>>) :
    UdfViewModel<UiState<Unit>>(data) {

    private fun takePromisedPaymentAsync(connectionId: Long, fullCost: Double) =
        viewModelScope.launch {

            val topUpBalanceByPromisedPaymentUseCase =
                BalanceUseCases.topUpBalanceByPromisedPayment

            // a quarter of the full cost
            val paidValue = fullCost * 0.25

            val useCaseState =
                topUpBalanceByPromisedPaymentUseCase(connectionId, paidValue).execute()

            // Accounts are observed again only after a successful top-up.
            if (useCaseState is Success) {
                AccountModule.getAccountsUseCase.observeAccounts(true).execute()
            }

            // A Failure's message becomes the error text.
            produceAsync {
                when (useCaseState) {
                    is Success -> UiState.Success(Unit)
                    is Failure -> UiState.Error(useCaseState.message, null)
                }
            }
        }

    fun onResetState() = udfReducer.produce {
        UiState.NotRequested()
    }

    fun onTakePromisedPayment(connectionId: Long, fullCost: Double) = udfReducer.produce {
        takePromisedPaymentAsync(connectionId, fullCost)
        UiState.Loading()
    }
}
