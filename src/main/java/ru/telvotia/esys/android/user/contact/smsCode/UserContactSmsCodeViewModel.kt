/*
 * Binds an SMS-code producer to a screen view model whose whole state is the SMS-code content
 * state. Each user action goes through the shared udfReducer's produce block, which passes the
 * current state to a matching producer method. Sending the code is handed back to the subclass
 * through sendSmsCodeAsync.
 */
package ru.telvotia.esys.android.user.contact.smsCode

import kotlinx.coroutines.Job
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.udf.UdfReducer
import ru.telvotia.esys.android.common.udf.UdfStateModifier
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState
import ru.telvotia.esys.android.core.smsCode.producer.SmsCodeProducer

abstract class UserContactSmsCodeViewModel(
    val phoneNumber: PhoneNumber,
    data: UdfViewModelData<SmsCodeContentState>,
) : UdfViewModel<SmsCodeContentState>(data) {
    /**
     * Built during construction, so it relies on udfReducer being available from the parent class
     * at that point. Its sendSmsCodeAsync forwards to this class's abstract one and drops the
     * returned Job.
     */
    val smsCodeProducer: SmsCodeProducer<SmsCodeContentState> =
        object : SmsCodeProducer<SmsCodeContentState>(
            phoneNumber = phoneNumber,
            reducer = udfReducer,
            // The producer works on the whole screen state, so the modifier passes it through unchanged.
            modifier = object : UdfStateModifier<SmsCodeContentState, SmsCodeContentState> {
                override fun SmsCodeContentState.block() = false
                override fun SmsCodeContentState.getter() = this
                override fun SmsCodeContentState.setter(
                    subState: SmsCodeContentState,
                ) = subState
            },
        ) {
            override fun sendSmsCodeAsync(smsCode: String) {
                this@UserContactSmsCodeViewModel.sendSmsCodeAsync(smsCode = smsCode)
            }
        }

    /**
     * Subclasses submit the code here and return the Job of that request.
     */
    abstract fun sendSmsCodeAsync(smsCode: String): Job

    fun onRequestSmsCodeAgain() {
        udfReducer.produce { subState ->
            smsCodeProducer.requestSmsCode(subState)
        }
    }

    fun onResetSmsCodeState() {
        udfReducer.produce { subState ->
            smsCodeProducer.resetSmsCodeState(subState)
        }
    }

    fun onResetSmsTimerState() {
        udfReducer.produce { subState ->
            smsCodeProducer.resetSmsTimerState(subState)
        }
    }

    /**
     * Goes through the producer's sendSmsCode with the current state instead of calling
     * sendSmsCodeAsync directly.
     */
    fun onSendSmsCode(smsCode: String) {
        udfReducer.produce { subState ->
            smsCodeProducer.sendSmsCode(subState, smsCode)
        }
    }
}
