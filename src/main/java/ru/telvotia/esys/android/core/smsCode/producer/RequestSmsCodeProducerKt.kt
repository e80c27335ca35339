/*
 * Builds RequestSmsCodeProducer instances for a state T in two ways. The first forwards each
 * result to a suspend lambda from the caller. The second handles the result itself: it sends an
 * event on success and writes the outcome back into state through reducer.produceAsync and the
 * modifier.
 */
package ru.telvotia.esys.android.core.smsCode.producer

import data.flow.Failure
import data.flow.Result
import data.flow.Success
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfEventSender
import ru.telvotia.esys.android.common.udf.UdfReducer
import ru.telvotia.esys.android.common.udf.UdfStateModifier
import ru.telvotia.esys.android.common.udf.modify

internal fun <T> requestSmsCodeProducer(
    reducer: UdfReducer<T>,
    modifier: UdfStateModifier<T, UiState<Unit>>,
    setRequestSmsCodeResult: suspend (phoneNumber: PhoneNumber, smsRequestResult: Result<Unit>) -> Unit
): RequestSmsCodeProducer<T> = object : RequestSmsCodeProducer<T>(reducer, modifier) {

    // Passes the result to the caller's lambda unchanged, so all result handling happens there.
    override suspend fun setRequestSmsCodeResult(phoneNumber: PhoneNumber, result: Result<Unit>) =
        setRequestSmsCodeResult.invoke(phoneNumber, result)
}

internal fun <T> requestSmsCodeProducer(
    eventSender: UdfEventSender,
    successEvent: Int = -1,
    reducer: UdfReducer<T>,
    modifier: UdfStateModifier<T, UiState<Unit>>
): RequestSmsCodeProducer<T> = object : RequestSmsCodeProducer<T>(reducer, modifier) {

    override suspend fun setRequestSmsCodeResult(phoneNumber: PhoneNumber, result: Result<Unit>) {
        when (result) {
            is Success -> {
                // The event carries the requested phone number and is sent before the state reset
                // is queued.
                eventSender.sendEvent(UdfEvent(successEvent, phoneNumber))
                reducer.produceAsync {
                    // After success, the UiState goes back to NotRequested rather than staying
                    // loading, so a later requestSmsCode call can start a new request.
                    modifier.modify(it) { UiState.NotRequested() }
                }
            }
            is Failure -> reducer.produceAsync {
                // The failure message replaces the loading state as UiState.Error.
                modifier.modify(it) { UiState.Error(result.message) }
            }
        }
    }
}
