/*
 * Runs a debug sign-in flow as a chain: logIn sets login to loading and requests a token for a
 * connection id, and a successful token request starts an auth-data fetch. When that fetch
 * succeeds, the view model sends an event with id -1 and resets both states. Failures store their
 * message in the matching state. Every change goes through udfReducer.update, built from the
 * current value.
 */
package ru.telvotia.esys.android.core.debug.debugLogInScreen

import androidx.lifecycle.viewModelScope
import app.auth.di.AuthDependencies
import data.flow.Failure
import data.flow.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.utils.toUiState

class DebugLogInScreenViewModel(data: UdfViewModelData<DebugLoginScreenState>) :
    UdfViewModel<DebugLoginScreenState>(data) {

    /**
     * Runs on Dispatchers.Default. Success clears loginState and authDataState back to
     * NotRequested.
     */
    private fun getAuthDataAsync() = viewModelScope.launch(Dispatchers.Default) {
        when (val authDataResult =
            AuthDependencies.getAuthDataUseCase().execute()) {
            is Success -> {
                sendEvent(UdfEvent(-1))
                udfReducer.update {
                    value.copy(
                        authDataState = UiState.NotRequested(),
                        loginState = UiState.NotRequested()
                    )
                }
            }
            is Failure -> {
                udfReducer.update { value.copy(authDataState = UiState.Error(authDataResult.message)) }
            }
        }
    }

    /**
     * On success, sets loginState from the result and starts getAuthDataAsync, marking
     * authDataState as Loading. Failure only records the error in loginState.
     */
    private fun getTokenAsync(connectionId: String) = viewModelScope.launch(Dispatchers.Default) {
        when (val logInResult =
            AuthDependencies.debugAuthUseCase(connectionId).execute()) {
            is Success -> {
                udfReducer.update {
                    getAuthDataAsync()
                    value.copy(
                        loginState = logInResult.toUiState(),
                        authDataState = UiState.Loading()
                    )
                }
            }
            is Failure -> {
                udfReducer.update {
                    value.copy(
                        loginState = UiState.Error(logInResult.message)
                    )
                }
            }
        }
    }

    fun logIn(connectionId: String) {
        udfReducer.coroutineScope.launch(Dispatchers.Default) {
            udfReducer.update {
                // While a login is already loading, the state is returned unchanged, so repeated
                // taps start no second token request.
                if (value.loginState.isLoading()) {
                    value
                } else {
                    getTokenAsync(connectionId)
                    value.copy(
                        loginState = UiState.Loading(),
                        authDataState = UiState.NotRequested()
                    )
                }
            }
        }
    }

    /**
     * Clears both states to NotRequested, for example to dismiss a shown error.
     */
    fun onResetError() {
        udfReducer.coroutineScope.launch(Dispatchers.Default) {
            udfReducer.update {
                value.copy(
                    loginState = UiState.NotRequested(),
                    authDataState = UiState.NotRequested()
                )
            }
        }
    }

    fun onRetryGetAuthData() {
        udfReducer.coroutineScope.launch(Dispatchers.Default) {
            udfReducer.update {
                // The same guard stops overlapping auth-data fetches while one is loading.
                if (value.authDataState.isLoading()) value
                else {
                    getAuthDataAsync()
                    value.copy(authDataState = UiState.Loading())
                }
            }
        }
    }
}
