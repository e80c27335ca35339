/*
 * Holds the UiState<Unit> of an SMS-code request for one phone number and hands all the request
 * logic to a RequestSmsCodeProducer. The producer is built from this view model's event sender and
 * reducer. onMakePhoneNumberMain starts the request through the reducer, and
 * onResetMakePhoneNumberState asks the producer to reset that state.
 */
package ru.telvotia.esys.android.user.contact.option

import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.udf.udfStateModifier
import ru.telvotia.esys.android.core.smsCode.producer.RequestSmsCodeProducer
import ru.telvotia.esys.android.core.smsCode.producer.requestSmsCodeProducer

class UserContactOptionViewModel(
    private val phoneNumber: PhoneNumber,
    data: UdfViewModelData<UiState<Unit>>,
) : UdfViewModel<UiState<Unit>>(data = data) {

    /**
     * The getter and setter treat the whole view model state as the producer's sub-state, so the
     * producer reads and replaces all of it; block always returns false.
     */
    private val requestSmsCodeProducer: RequestSmsCodeProducer<UiState<Unit>> = requestSmsCodeProducer(
        eventSender = udfEventSender,
        reducer = udfReducer,
        modifier = udfStateModifier(
            getter = { it },
            setter = { _, subState -> subState },
            block = { false },
        ),
    )

    fun onMakePhoneNumberMain() {
        // The reducer gives the current state as it, and the producer's result becomes the new
        // state.
        udfReducer.produce {
            requestSmsCodeProducer.requestSmsCode(
                currentState = it,
                phoneNumber = phoneNumber,
            )
        }
    }

    fun onResetMakePhoneNumberState() {
        udfReducer.produce {
            requestSmsCodeProducer.resetRequestSmsCodeState(
                currentState = it,
            )
        }
    }
}
