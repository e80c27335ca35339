/*
 * Manages the SMS-code part of a larger state T through a modifier that reads, replaces or blocks
 * that sub-state. Each public method takes the current state and returns the next one, and returns
 * it unchanged when the modifier blocks. Sending a code starts the subclass's sendSmsCodeAsync and
 * marks the code state Loading. Requesting a code goes to a RequestSmsCodeProducer that sees only
 * the timer sub-state, and its result is written into reducer.stateFlow while holding
 * reducer.mutex.
 */
package ru.telvotia.esys.android.core.smsCode.producer

import kotlinx.coroutines.sync.withLock
import app.phone.PhoneNumber
import data.flow.Result
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer
import ru.telvotia.esys.android.common.udf.UdfStateModifier
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState
import ru.telvotia.esys.android.core.utils.toUiState

abstract class SmsCodeProducer<T>(
    private val phoneNumber: PhoneNumber,
    reducer: UdfReducer<T>,
    private val modifier: UdfStateModifier<T, SmsCodeContentState>,
) {
    abstract fun sendSmsCodeAsync(smsCode: String)

    /**
     * Narrows the parent modifier to the smsTimerState field: the setter copies the whole
     * SmsCodeContentState with the new timer state and writes it back through the parent.
     */
    private val smsTimerStateModifier: UdfStateModifier<T, UiState<Unit>> =
        object : UdfStateModifier<T, UiState<Unit>> {
            // The timer sub-state adds no blocking of its own; it follows the parent modifier
            override fun T.block(): Boolean { val value = this
                val smsCodeSubState = modifier.getter(value)
                return modifier.block(value)
            }

            override fun T.getter(): UiState<Unit> { val value = this
                return modifier.getter(value).smsTimerState
            }

            override fun T.setter(subState: UiState<Unit>): T { val value = this
                val smsCodeSubState = modifier.getter(value)
                val newSmsCodeSubState = smsCodeSubState.copy(smsTimerState = subState)
                return modifier.setter(value, newSmsCodeSubState)
            }
        }

    private val requestSmsCodeProducer: RequestSmsCodeProducer<T> =
        object : RequestSmsCodeProducer<T>(reducer, smsTimerStateModifier) {
            // Reads, changes and writes stateFlow.value while holding the reducer's mutex, so no
            // other holder of the mutex can update the state between the read and the write.
            override suspend fun setRequestSmsCodeResult(phoneNumber: PhoneNumber, result: Result<Unit>) {
                val modifier = smsTimerStateModifier
                val mutex = reducer.mutex
                mutex.withLock {
                    val stateFlow = reducer.stateFlow
                    var value = stateFlow.value
                    // When the modifier blocks, the same value is written back and the result is
                    // dropped.
                    if (!modifier.block(value)) {
                        val subState = modifier.getter(value)
                        val newSubState = result.toUiState<Unit>()
                        // This is a reference check, so the setter is skipped only when toUiState
                        // returns the very instance already stored.
                        value = if (newSubState === subState) value else modifier.setter(value, newSubState)
                    }
                    stateFlow.value = value
                }
            }
        }

    fun requestSmsCode(currentState: T): T {
        // Passes the phone number given to the constructor; the timer sub-state is changed only
        // through smsTimerStateModifier.
        return requestSmsCodeProducer.requestSmsCode(currentState, phoneNumber)
    }

    fun resetSmsCodeState(currentState: T): T {
        if (!modifier.block(currentState)) {
            val smsCodeSubState = modifier.getter(currentState)
            // Only the code state is reset, and the timer state is kept.
            val newSmsCodeSubState = smsCodeSubState.copy(smsCodeState = UiState.NotRequested())
            return if (newSmsCodeSubState === smsCodeSubState) currentState else modifier.setter(currentState, newSmsCodeSubState)
        }
        return currentState
    }

    fun resetSmsTimerState(currentState: T): T {
        if (!modifier.block(currentState)) {
            val smsCodeSubState = modifier.getter(currentState)
            // Only the timer state is reset, and the code state is kept.
            val newSmsCodeSubState = smsCodeSubState.copy(smsTimerState = UiState.NotRequested())
            return if (newSmsCodeSubState === smsCodeSubState) currentState else modifier.setter(currentState, newSmsCodeSubState)
        }
        return currentState
    }

    fun sendSmsCode(currentState: T, smsCode: String): T {
        if (!modifier.block(currentState)) {
            val smsCodeSubState = modifier.getter(currentState)
            var newSmsCodeSubState = smsCodeSubState
            // While a send is Loading, further calls return the state unchanged and send nothing.
            // Otherwise sendSmsCodeAsync runs right away, before the caller gets the new Loading
            // state back.
            if (!smsCodeSubState.smsCodeState.isLoading()) {
                sendSmsCodeAsync(smsCode)
                newSmsCodeSubState = newSmsCodeSubState.copy(smsCodeState = UiState.Loading())
            }
            return if (newSmsCodeSubState === smsCodeSubState) currentState else modifier.setter(currentState, newSmsCodeSubState)
        }
        return currentState
    }
}

/**
 * Builds a SmsCodeProducer whose send step just calls the given lambda with the code.
 */
fun <T> smsCodeProducer(
    phoneNumber: PhoneNumber,
    reducer: UdfReducer<T>,
    modifier: UdfStateModifier<T, SmsCodeContentState>,
    sendSmsCode: (String) -> Unit,
): SmsCodeProducer<T> = object : SmsCodeProducer<T>(phoneNumber, reducer, modifier) {
    override fun sendSmsCodeAsync(smsCode: String) {
        sendSmsCode(smsCode)
    }
}

// The modifier's members called with the state as an argument
private fun <T, R> UdfStateModifier<T, R>.block(value: T): Boolean = value.block()

private fun <T, R> UdfStateModifier<T, R>.getter(value: T): R = value.getter()

private fun <T, R> UdfStateModifier<T, R>.setter(value: T, subState: R): T = value.setter(subState)
