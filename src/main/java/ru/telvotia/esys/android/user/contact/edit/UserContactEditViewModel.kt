/*
 * Keeps the edit sheet's request state as a UiState<Unit> and hands code requests to a
 * RequestSmsCodeProducer. The producer is wired to this view model's event sender and reducer, so
 * its results reach the UI through them. Each public method runs a reducer step that passes the
 * current state to the producer.
 */
package ru.telvotia.esys.android.user.contact.edit

import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfStateModifier
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.smsCode.producer.RequestSmsCodeProducer
import ru.telvotia.esys.android.core.smsCode.producer.requestSmsCodeProducer

class UserContactEditViewModel(data: UdfViewModelData<UiState<Unit>>) :
    UdfViewModel<UiState<Unit>>(data) {

    private val requestSmsCodeProducer: RequestSmsCodeProducer<UiState<Unit>> = requestSmsCodeProducer(
        eventSender = udfEventSender,
        reducer = udfReducer,
        // The whole screen state is used as the sub-state
        modifier = object : UdfStateModifier<UiState<Unit>, UiState<Unit>> {
            // Answers false for every state.
            override fun UiState<Unit>.block(): Boolean {
                return false
            }

            // The getter and setter are identities, so the producer reads and replaces the whole
            // state directly.
            override fun UiState<Unit>.getter(): UiState<Unit> {
                return this as UiState<Unit>
            }

            override fun UiState<Unit>.setter(subState: UiState<Unit>): UiState<Unit> {
                return subState as UiState<Unit>
            }
        }
    )

    /**
     * The reducer supplies the current state, and the producer returns the next one for this
     * number.
     */
    fun onRequestSmsCode(phoneNumber: PhoneNumber) {
        udfReducer.produce { state ->
            requestSmsCodeProducer
                .requestSmsCode(state, phoneNumber)
        }
    }

    /**
     * The producer returns the state with its code-request part reset.
     */
    fun onResetRequestSmsCodeState() {
        udfReducer.produce { state ->
            requestSmsCodeProducer
                .resetRequestSmsCodeState(state)
        }
    }
}
