/*
 * Holds the UiState<Unit> of an SMS code request and routes both user actions to one
 * RequestSmsCodeProducer. The producer is given the view model's event sender, reducer and state
 * modifier, so it can update state and emit events through this view model.
 */
package ru.telvotia.esys.android.user.contact.add

import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.udf.udfStateModifier
import ru.telvotia.esys.android.core.smsCode.producer.RequestSmsCodeProducer
import ru.telvotia.esys.android.core.smsCode.producer.requestSmsCodeProducer

class UserContactAddViewModel(data: UdfViewModelData<UiState<Unit>>) : UdfViewModel<UiState<Unit>>(data) {

    /**
     * The producer is built once per view model instance and shares its reducer with both
     * handlers.
     */
    private val requestSmsCodeProducer: RequestSmsCodeProducer<UiState<Unit>> = requestSmsCodeProducer(
        udfEventSender,
        reducer = udfReducer,
        modifier = udfStateModifier(),
    )

    fun onRequestSmsCode(phoneNumber: app.phone.PhoneNumber) {
        // Each handler wraps the producer call in udfReducer.produce, which supplies the lambda's
        // argument.
        udfReducer.produce { requestSmsCodeProducer.requestSmsCode(it, phoneNumber) }
    }

    fun onResetRequestSmsCodeState() {
        udfReducer.produce { requestSmsCodeProducer.resetRequestSmsCodeState(it) }
    }
}
