/*
 * Drives the PIN-code and biometric login screen by folding each user action into an immutable
 * AuthPinCodeLogInState through the reducer. A correct PIN, a biometric success or a retry
 * launches a background job that fetches the device push token, uploads it and then requests auth
 * data, writing Loading, Error or NotRequested into getAuthDataState. The isLoading checks in
 * onCheckPinCode and onRetryGetAuthData stop a second job from starting while one is running. The
 * flags fingerprintEnabled and fingerprintTurnOn are raised on init or on a button click, and
 * lowered when the prompt closes, locks out or succeeds.
 */
package ru.telvotia.esys.android.auth.pinCode.logIn

import androidx.lifecycle.viewModelScope
import app.auth.di.AuthDependencies
import data.flow.Failure
import data.flow.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfReducer
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.common.utils.postDelayed
import ru.telvotia.esys.android.core.Deps

internal class AuthPinCodeLogInViewModel(
    data: UdfViewModelData<AuthPinCodeLogInState>,
) : UdfViewModel<AuthPinCodeLogInState>(data) {

    /**
     * Runs on Dispatchers.Default inside viewModelScope, so it is cancelled along with the view
     * model; all three callers set Loading when they launch it, and each early return replaces
     * that with Error.
     */
    private fun getAuthDataAsync(): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            val deviceToken = Deps.platformProvider.getPushToken()
            // Without a push token nothing is sent, and the same message is both logged remotely
            // and shown as the error state.
            if (deviceToken == null) {
                Deps.remoteLogger.captureMessage(
                    getString(R.string.error_cant_get_device_token)
                )
                udfReducer.reduce {
                    copy(getAuthDataState = UiState.Error(getString(R.string.error_cant_get_device_token)))
                }
                return@launch
            }
            // The token is saved before auth data is requested, and a Failure here stops the
            // chain.
            val sendResponse = AuthDependencies
                .saveOrUpdatePushTokenUseCase
                .invoke(deviceToken)
                .execute()
            if (sendResponse is Failure) {
                Deps.remoteLogger.captureMessage(
                    getString(R.string.error_send_push_token)
                )
                udfReducer.reduce {
                    copy(getAuthDataState = UiState.Error(getString(R.string.error_send_push_token)))
                }
                return@launch
            }
            // The result of the wrapped request is matched only as Success or Failure.
            val response = postDelayed {
                AuthDependencies.getAuthDataUseCase.invoke().execute()
            }
            when (response) {
                is Success -> {
                    // On success the state goes back to NotRequested rather than holding a result,
                    // after authFinishedUseCase.logout() runs.
                    AuthDependencies.authFinishedUseCase.logout()
                    udfReducer.reduce {
                        copy(getAuthDataState = UiState.NotRequested())
                    }
                }
                is Failure -> {
                    udfReducer.reduce {
                        copy(getAuthDataState = UiState.Error(response.message))
                    }
                }
            }
        }
    }

    /**
     * Sets both flags, so the prompt is enabled and also requested.
     */
    fun onBiometricButtonClick() {
        udfReducer.reduce {
            copy(fingerprintEnabled = true, fingerprintTurnOn = true)
        }
    }

    /** Lowers the prompt's request once the prompt has answered, so the button can raise it again. */
    fun onBiometricPromptClosed() {
        udfReducer.reduce {
            copy(fingerprintTurnOn = false)
        }
    }

    /**
     * After a lockout, the enabled flag is re-read from secured storage instead of being cleared
     * outright.
     */
    fun onBiometricLockout() {
        udfReducer.reduce {
            val biometricEnabled = Deps.securedStorage.isBiometricEnabled()
            copy(fingerprintEnabled = biometricEnabled)
        }
    }

    fun onBiometricSuccess() {
        udfReducer.reduce {
            // The job is started inside the reducer, and fingerprintEnabled is turned off so the
            // prompt is not requested again while data loads.
            getAuthDataAsync()
            copy(getAuthDataState = UiState.Loading(), fingerprintEnabled = false)
        }
    }

    fun onCheckPinCode(pinCode: String) {
        udfReducer.reduce {
            // While a request is in flight, PIN input is ignored and the state comes back
            // unchanged.
            if (!getAuthDataState.isLoading()) {
                if (AuthDependencies.checkPinCodeUseCase.checkPin(pinCode)) {
                    getAuthDataAsync()
                    copy(getAuthDataState = UiState.Loading())
                } else {
                    // A wrong PIN leaves the state untouched and sends a one-off event of type -2
                    // that carries the error text.
                    sendEvent(
                        event = UdfEvent(
                            type = -2,
                            getString(R.string.error_wrong_pin_code)
                        )
                    )
                    this
                }
            } else {
                this
            }
        }
    }

    /**
     * On init, a stored fingerprintEnabled at once asks the screen to show the prompt.
     */
    override fun onInitProducers() {
        super.onInitProducers()
        udfReducer.reduce {
            if (fingerprintEnabled) {
                copy(fingerprintTurnOn = true)
            } else {
                this
            }
        }
    }

    fun onLogout() {
        // Only clears the session; no state is reduced here.
        AuthDependencies.logoutUseCase.clearSession()
    }

    /**
     * Returns getAuthDataState to idle, which also drops any Error message.
     */
    fun onResetGetAuthDataError() {
        udfReducer.reduce {
            copy(getAuthDataState = UiState.NotRequested())
        }
    }

    fun onRetryGetAuthData() {
        udfReducer.reduce {
            // Retry uses the same in-flight guard as the PIN check.
            if (!getAuthDataState.isLoading()) {
                getAuthDataAsync()
                copy(getAuthDataState = UiState.Loading())
            } else {
                this
            }
        }
    }
}

/**
 * Reduces with the current state as the receiver.
 */
private fun <T> UdfReducer<T>.reduce(reducer: suspend T.() -> T) = produce { it.reducer() }
