/*
 * Runs a login-and-password sign-in, holding a UiState of the access-token response. onLogin moves
 * the state to Loading and starts a background request, unless one is already loading. The request
 * first needs a push token, then calls the login use case. Success goes out as a one-off event
 * with the token data, and field errors become typed events. The request ends with the state back
 * at NotRequested, or at Error if a message was collected.
 */
package ru.telvotia.esys.android.auth.loginPassword

import androidx.lifecycle.viewModelScope
import data.flow.Failure
import data.flow.Success
import auth.AuthByLoginRequest
import auth.OauthAccessToken as AuthResponse
import auth.DeviceInfo
import app.auth.di.AuthDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.phone.PhoneNumber
import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps

class AuthLoginPasswordViewModel(
    data: UdfViewModelData<UiState<AuthResponse>>
) : UdfViewModel<UiState<AuthResponse>>(data) {

    /**
     * Runs on Dispatchers.Default in viewModelScope, so it is cancelled with the view model. Every
     * path ends by producing exactly one final state at the bottom.
     */
    private fun authByLoginAsync(
        login: String,
        password: String,
        phoneNumber: PhoneNumber?
    ) = viewModelScope.launch(Dispatchers.Default) {
        // Without a push token nothing is sent. The failure is logged and shown as the error.
        val deviceToken = Deps.platformProvider.getPushToken()
        // Holds at most one screen-level error. A later assignment overwrites an earlier one, so
        // with several unmatched errors the last title wins.
        var errorMessage: String? = null
        if (deviceToken == null) {
            val message = getString(R.string.error_cant_get_device_token)
            Deps.remoteLogger.captureMessage(message)
            errorMessage = message
        } else {
            // On success the event type is -1, apart from the field types 0 to 2, and errorMessage
            // stays null.
            AuthDependencies.authByLoginUseCase(
                AuthByLoginRequest(
                    login,
                    password,
                    DeviceInfo(deviceToken),
                    phoneNumber
                )
            ).execute().let { result ->
                when (result) {
                    is Success -> sendEvent(UdfEvent(type = -1, data = TokenData(deviceToken, result.data)))
                    is Failure -> {
                        // An empty error list falls back to the failure's general message.
                        if (result.errors.isEmpty()) {
                            errorMessage = result.message
                        } else {
                            // Matched errors are sent together as one batch. A device token error
                            // is only logged and adds no event.
                            sendAllEvents(
                                buildList {
                                    result.errors.forEach { error ->
                                        when (error.source) {
                                            "AuthByLoginSchema/login" -> add(UdfEvent(type = EVENT_LOGIN_ERROR, data = error.title))
                                            "AuthByLoginSchema/password" -> add(UdfEvent(type = EVENT_PASSWORD_ERROR, data = error.title))
                                            "AuthByLoginSchema/device/token" -> Deps.remoteLogger.captureMessage(getString(R.string.error_cant_get_device_token))
                                            else -> {
                                                when (error.code) {
                                                    "incorrect_auth_credentials" -> add(UdfEvent(type = EVENT_LOGIN_AND_PASSWORD_ERROR, data = error.title))
                                                    else -> {
                                                        // Errors with an unknown source and code are shown
                                                        // screen-wide instead of as field events.
                                                        errorMessage = error.title
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        // Success and failures with only field errors both land here, so the form leaves Loading
        // without an error state.
        if (errorMessage == null) {
            udfReducer.produce { UiState.NotRequested() }
        } else {
            // The !! is needed because errorMessage is also written inside the forEach lambda,
            // which prevents a smart cast to non-null.
            udfReducer.produce { UiState.Error(message = errorMessage!!) }
        }
    }

    fun onLogin(
        login: String,
        password: String,
        phoneNumber: PhoneNumber?
    ) {
        // A tap while a request is loading keeps the state unchanged and starts no second request.
        udfReducer.produce { state ->
            if (state.isLoading()) {
                state
            } else {
                authByLoginAsync(login, password, phoneNumber)
                UiState.Loading()
            }
        }
    }

    fun onResetLoginState() {
        udfReducer.produce { UiState.NotRequested() }
    }

    companion object {

        /**
         * Field error event types. Each such event carries the server's error title as its data.
         */
        const val EVENT_LOGIN_ERROR = 0
        const val EVENT_PASSWORD_ERROR = 1
        const val EVENT_LOGIN_AND_PASSWORD_ERROR = 2

    }
}
