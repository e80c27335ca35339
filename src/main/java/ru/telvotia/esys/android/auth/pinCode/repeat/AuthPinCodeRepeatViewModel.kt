/*
 * Confirms the repeated PIN and completes sign-in. A code that differs from the first one sends
 * event -2 with an error text and leaves the state unchanged. A match saves the PIN and access
 * token, moves the state to Loading and starts a background job. That job registers the push token
 * and then fetches auth data. The job ends in NotRequested with event -1 on success, or in Error,
 * writing the state directly under the reducer's mutex.
 */
package ru.telvotia.esys.android.auth.pinCode.repeat

import androidx.lifecycle.viewModelScope
import app.auth.di.AuthDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import data.flow.Failure
import data.flow.Success
import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps

class AuthPinCodeRepeatViewModel(
    private val tokenData: TokenData,
    val firstCode: String,
    data: UdfViewModelData<UiState<Unit>>
) : UdfViewModel<UiState<Unit>>(data) {

    fun onCheckCode(pinCode: String) {
        if (firstCode == pinCode) {
            onRetryGetAuthData()
        } else {
            sendEvent(UdfEvent(-2, getString(R.string.error_wrong_pin_code)))
        }
    }

    fun onResetPinCodeState() {
        udfReducer.produce { UiState.NotRequested() }
    }

    /**
     * The isLoading check stops a second save and launch while a request is running; a retry from
     * the error state saves the PIN and tokens again.
     */
    fun onRetryGetAuthData() {
        udfReducer.produce {
            if (!it.isLoading()) {
                AuthDependencies.setPinCodeUseCase.savePinAndTokens(firstCode, tokenData.accessToken)
                getAuthData()

                UiState.Loading()
            } else it
        }
    }

    /**
     * Runs on Dispatchers.Default; the result of saving the push token from the token data is not
     * checked.
     */
    private fun getAuthData() = viewModelScope.launch(Dispatchers.Default) {
        AuthDependencies.saveOrUpdatePushTokenUseCase(tokenData.pushToken).execute()
        val pushToken = Deps.platformProvider.getPushToken()

        // Without a device push token the failure is logged, the state becomes Error and auth data
        // is not fetched.
        if (pushToken == null) {
            Deps.remoteLogger.captureMessage(getString(R.string.error_send_push_token))
            setPushTokenError()
            return@launch
        } else if (pushToken != tokenData.pushToken) {
            // The device token changed since the token data was issued, so it is sent again
            if (AuthDependencies.saveOrUpdatePushTokenUseCase(pushToken).execute() is Failure) {
                Deps.remoteLogger.captureMessage(getString(R.string.error_send_push_token))
                setPushTokenError()
                return@launch
            }
        }

        when (val result = AuthDependencies.getAuthDataUseCase().execute()) {
            is Success -> {
                // The navigation event is sent before the state resets to NotRequested.
                sendEvent(UdfEvent(-1))
                val reducer = udfReducer
                reducer.mutex.withLock {
                    reducer.stateFlow.value = UiState.NotRequested()
                }
            }
            is Failure -> {
                val reducer = udfReducer
                reducer.mutex.withLock {
                    reducer.stateFlow.value = UiState.Error(result.message)
                }
            }
        }
    }

    /**
     * Holds the reducer's mutex while setting the push-token error, like the other direct state
     * writes in getAuthData.
     */
    private suspend fun setPushTokenError() {
        val reducer = udfReducer
        reducer.mutex.withLock {
            reducer.stateFlow.value = UiState.Error(getString(R.string.error_send_push_token))
        }
    }
}
