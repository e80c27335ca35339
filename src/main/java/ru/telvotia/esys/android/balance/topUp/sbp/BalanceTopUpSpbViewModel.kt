/*
 * Runs a balance top-up through topUpBalanceBySbpUseCase for the selected account and mirrors its
 * progress in the reducer's shared state. onTopUp marks paymentState as Loading and starts the
 * request on Dispatchers.Default. When the request finishes, its result is written back under the
 * reducer's mutex.
 */
package ru.telvotia.esys.android.balance.topUp.sbp

import androidx.lifecycle.viewModelScope
import app.balance3.BalanceUseCases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import data.flow.Failure
import data.flow.Success
import ru.telvotia.esys.android.balance.topUp.BalanceTopUpState
import ru.telvotia.esys.android.balance.topUp.CommonBalanceTopUpViewModel
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModelData

class BalanceTopUpSpbViewModel(
    data: UdfViewModelData<BalanceTopUpState>
) : CommonBalanceTopUpViewModel(data) {

    private fun topUpBalanceBySbpAsync(accountId: Long, amount: Int): Job = viewModelScope.launch (Dispatchers.Default) {
        val result = BalanceUseCases.topUpBalanceBySbpUseCase(accountId, amount).execute()
        if (result is Success) {
            // On success, the returned data is sent as an event, and paymentState goes back to
            // NotRequested rather than to Success.
            sendEvent(UdfEvent(-1, result.data))
            val reducer = udfReducer
            // Holding the mutex makes the read, copy and emit one step, so a concurrent state
            // change is not overwritten.
            reducer.mutex.withLock {
                val stateFlow = reducer.stateFlow
                stateFlow.emit(
                    stateFlow.value.copy(
                        paymentState = UiState.NotRequested()
                    )
                )
            }
        } else {
            val reducer = udfReducer
            reducer.mutex.withLock {
                val stateFlow = reducer.stateFlow
                // A Failure becomes Error with its message, and its payload is kept only as Unit
                // or null.
                stateFlow.emit(
                    stateFlow.value.copy(
                        paymentState = when (result) {
                            is Success -> UiState.Success(Unit)
                            is Failure -> UiState.Error(result.message, result.data?.let { Unit })
                        }
                    )
                )
            }
        }
    }

    override fun onTopUp(amount: Int) {
        // The request is launched from inside the reducer block, whose returned Loading state is
        // later replaced by the coroutine's result.
        udfReducer.produce { state ->
            topUpBalanceBySbpAsync(state.selectedAccount.id, amount)
            state.copy(
                paymentState = UiState.Loading()
            )
        }
    }
}
