/*
 * Drives the SMS-code step of phone sign-in: UI calls go through udfReducer, and most are handed
 * to an SmsCodeProducer that shares this view model's reducer and state modifier. When the
 * producer asks to send a code, the view model gets a push token and calls the phone-auth use case
 * on a background coroutine. Known error codes become UdfEvents for the screen, while other
 * failures end as UiState.Error in smsCodeState.
 */
package ru.telvotia.esys.android.auth.smsCode

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.phone.PhoneNumber
import data.flow.Failure
import data.flow.Success
import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.udf.udfStateModifier
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState
import ru.telvotia.esys.android.core.smsCode.producer.SmsCodeProducer
import app.auth.di.AuthDependencies
import auth.AuthByPhoneRequest as AuthRequest
import auth.DeviceInfo

class AuthSmsCodeViewModel(
    val phoneNumber: PhoneNumber,
    data: UdfViewModelData<SmsCodeContentState>,
) : UdfViewModel<SmsCodeContentState>(data) {

    /**
     * The anonymous producer only overrides sending, routing it back to the private
     * sendSmsCodeAsync below so the network call uses this view model's scope.
     */
    private val smsCodeProducer = object : SmsCodeProducer<SmsCodeContentState>(phoneNumber, udfReducer, udfStateModifier()) {
        override fun sendSmsCodeAsync(smsCode: String) {
            this@AuthSmsCodeViewModel.sendSmsCodeAsync(smsCode)
        }
    }

    /**
     * Launched in viewModelScope on Dispatchers.Default, so the work stops when the view model is
     * cleared.
     */
    private fun sendSmsCodeAsync(smsCode: String) = viewModelScope.launch(Dispatchers.Default) {
        val token = Deps.platformProvider.getPushToken()
        var error: String? = null
        // Without a push token no request is sent; the message is logged and shown as the error.
        if (token == null) {
            val message = getString(R.string.error_cant_get_device_token)
            Deps.remoteLogger.captureMessage(message)
            error = message
        } else {
            AuthDependencies.authByPhoneUseCase(AuthRequest(phoneNumber, smsCode, DeviceInfo(token))).execute().let {
                when (it) {
                    is Failure -> {
                        // A failure with no detailed errors falls back to its general message.
                        if (it.errors.isEmpty()) {
                            error = it.message
                        } else {
                            // Errors are handled in order and the collected events are sent
                            // together after the loop; with several unrecognised codes, the last
                            // title ends up as the error.
                            buildList {
                                it.errors.forEach {
                                    when (it.code) {
                                        "abonent_not_found",
                                        "ambiguous_result",
                                        -> {
                                            // For example, "ambiguous_result" emits
                                            // EVENT_AUTH_AS_GUEST carrying the entered code.
                                            add(UdfEvent(EVENT_AUTH_AS_GUEST, smsCode))
                                        }
                                        "incorrect_auth_code",
                                        -> {
                                            add(UdfEvent(EVENT_SMS_CODE_ERROR, it.title))
                                        }
                                        else -> {
                                            error = it.title
                                        }
                                    }
                                }
                            }.let(::sendAllEvents)
                        }
                    }
                    is Success -> {
                        // Success sends an event with id -1, apart from the two companion ids,
                        // holding the push token and the returned data.
                        sendEvent(UdfEvent(-1, TokenData(token, it.data)))
                    }
                }
            }
        }
        // NotRequested also follows a failure that only produced events, so the screen reacts
        // through those events instead.
        if (error == null) {
            udfReducer.produce {
                it.copy(smsCodeState = UiState.NotRequested())
            }
        } else {
            udfReducer.produce {
                it.copy(smsCodeState = UiState.Error(error!!))
            }
        }
    }

    fun onRequestSmsCodeAgain() {
        udfReducer.produce {
            smsCodeProducer.requestSmsCode(it)
        }
    }

    fun onResetSmsCodeState() {
        udfReducer.produce {
            smsCodeProducer.resetSmsCodeState(it)
        }
    }

    fun onSendSmsCode(smsCode: String) {
        udfReducer.produce {
            smsCodeProducer.sendSmsCode(it, smsCode)
        }
    }

    /**
     * Clears only the timer state and leaves smsCodeState as it is.
     */
    fun onResetSmsTimerState() {
        udfReducer.produce {
            it.copy(smsTimerState = UiState.NotRequested())
        }
    }

    companion object {
        const val EVENT_AUTH_AS_GUEST = 0
        const val EVENT_SMS_CODE_ERROR = 1
    }
}
