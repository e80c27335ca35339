/*
 * Runs a bank top-up for the selected account: onTopUp sets the payment state to Loading and
 * launches the use case on the Default dispatcher. On Success the payload is sent to the screen as
 * an event with id -1 and the state returns to NotRequested; on Failure it becomes an Error
 * carrying the message.
 */
package ru.telvotia.esys.android.balance.topUp.bank

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.flow.Failure
import data.flow.Success
import ru.telvotia.esys.android.balance.topUp.BalanceTopUpState
import ru.telvotia.esys.android.balance.topUp.CommonBalanceTopUpViewModel
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import app.balance3.BalanceUseCases

class BalanceTopUpBankViewModel(data: UdfViewModelData<BalanceTopUpState>) : CommonBalanceTopUpViewModel(data) {
    private fun topUpBalanceByBankAsync(
        accountId: Long,
        amount: Int
    ) = viewModelScope.launch(Dispatchers.Default) {
        // On Failure only the presence of data is kept: a non-null payload becomes Unit, and null
        // stays null.
        when (
            val result = BalanceUseCases.topUpBalanceByBankUseCase(accountId, amount).execute()
        ) {
            is Success -> {
                // The payload is handed to the screen as an event and the request state is reset
                sendEvent(UdfEvent(-1, result.data))
                produceAsync { copy(paymentState = UiState.NotRequested()) }
            }
            is Failure ->
                produceAsync { copy(paymentState = UiState.Error(result.message, result.data?.let { Unit })) }
        }
    }

    override fun onTopUp(amount: Int) {
        produce {
            // launch returns without waiting for the request, so the copy below sets Loading while
            // the request runs.
            topUpBalanceByBankAsync(selectedAccount.id, amount)
            copy(paymentState = UiState.Loading())
        }
    }
}
