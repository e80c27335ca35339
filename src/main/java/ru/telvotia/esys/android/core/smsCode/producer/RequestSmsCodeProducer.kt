/*
 * Moves a state of type T into loading while an SMS code request runs in the background, then
 * hands the result to a subclass hook. The modifier reads and writes the UiState<Unit> part of T,
 * and the reducer supplies the coroutine scope. Callers use requestSmsCode to start a request and
 * resetRequestSmsCodeState to clear it.
 */
package ru.telvotia.esys.android.core.smsCode.producer

import data.flow.Result
import app.auth.di.AuthDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.phone.PhoneNumber
import auth.SmsCodeRequest as SmsRequestData
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer
import ru.telvotia.esys.android.common.udf.UdfStateModifier
import ru.telvotia.esys.android.common.udf.modify

internal abstract class RequestSmsCodeProducer<T>(
    private val reducer: UdfReducer<T>,
    private val modifier: UdfStateModifier<T, UiState<Unit>>
) {

    fun requestSmsCode(currentState: T, phoneNumber: PhoneNumber): T =
        modifier.modify(currentState) { with(it) {
            // While a request is already loading, the state is returned unchanged and no second
            // coroutine starts, so repeated calls send no duplicate requests.
            if (isLoading()) return@with this
            // The coroutine is launched before the loading state is returned, and its result
            // arrives later through setRequestSmsCodeResult.
            requestSmsCodeAsync(phoneNumber)
            toLoading()
        } }

    fun resetRequestSmsCodeState(currentState: T): T =
        modifier.modify(currentState) { UiState.NotRequested() }

    /**
     * Runs on Dispatchers.Default inside the reducer's scope, and requestSmsCode does not keep the
     * returned Job.
     */
    private fun requestSmsCodeAsync(phoneNumber: PhoneNumber): Job = reducer.coroutineScope.launch(Dispatchers.Default) {
        val result = AuthDependencies.requestSmsCodeUseCase
            .invoke(SmsRequestData(phoneNumber.extension, phoneNumber.number), true)
            .execute()
        setRequestSmsCodeResult(phoneNumber, result as Result<Unit>)
    }

    abstract suspend fun setRequestSmsCodeResult(phoneNumber: PhoneNumber, result: Result<Unit>)
}
