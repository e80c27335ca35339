/*
 * Turns the screen's two intents, requesting an SMS code and resetting that request, into reducer
 * steps that both delegate to one shared request producer.
 */
package ru.telvotia.esys.android.auth.phoneNumber

import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.udf.udfStateModifier
import ru.telvotia.esys.android.core.smsCode.producer.requestSmsCodeProducer

class AuthPhoneNumberViewModel(
    data: UdfViewModelData<UiState<Unit>>
) : UdfViewModel<UiState<Unit>>(data) {

    /**
     * Built once per view model from the UDF event sender, the reducer and the state modifier;
     * both handlers below call into this instance.
     */
    private val requestSmsCodeProducer = requestSmsCodeProducer(
        udfEventSender,
        reducer = udfReducer,
        modifier = udfStateModifier()
    )

    fun onRequestSmsCode(phoneNumber: PhoneNumber) {
        udfReducer.produce { state -> requestSmsCodeProducer.requestSmsCode(state, phoneNumber) }
    }

    fun onResetRequestSmsCode() {
        udfReducer.produce { state -> requestSmsCodeProducer.resetRequestSmsCodeState(state) }
    }
}
