/*
 * Tests the SMS code timer against TestApp's stub, which is started before each test. A producer
 * for one phone number returns the loading state, which the test publishes and then waits on until
 * the request finishes. The remaining seconds are then read from the timer use case and from the
 * first value of PollingTimerFlow. Finally the request is repeated directly, and the stub's last
 * code for the number must not change.
 */
package ru.telvotia.esys.android.core.smsCode.producer

import app.auth.di.AuthDependencies
import app.auth2.PollingTimerFlow
import app.phone.PhoneNumber
import app.phone.PhoneNumberExtension
import auth.SmsCodeRequest
import data.flow.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer
import ru.telvotia.esys.android.common.udf.UdfStateModifier
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState
import serializers.TestApp

/** The SMS code timer of the code screens: a request starts it, the countdown reads it, a repeat within it sends nothing. */
class SmsCodeTimerTest {
    @Before
    fun start() = TestApp.start()

    @Test
    fun aRequestedCodeStartsTheCountdown() = runBlocking {
        val reducer = UdfReducer(this, MutableStateFlow(SmsCodeContentState()))
        // Identity modifier: the producer reads and writes the whole SmsCodeContentState.
        val whole = object : UdfStateModifier<SmsCodeContentState, SmsCodeContentState> {
            override fun SmsCodeContentState.getter() = this
            override fun SmsCodeContentState.setter(subState: SmsCodeContentState) = subState
        }
        val producer = smsCodeProducer(PhoneNumber(PhoneNumberExtension.RUSSIA, "9005556677"), reducer, whole) {}

        // The loading state is returned rather than published. It is put on the flow by hand
        // below, after the duplicate check.
        val loading = producer.requestSmsCode(reducer.stateFlow.value)
        assertTrue(loading.smsTimerState.isLoading())
        // A second request while loading returns the very same instance, so nothing is started
        // again.
        assertSame(loading, producer.requestSmsCode(loading))
        reducer.stateFlow.value = loading
        // Waits up to 10 s for the asynchronous result to leave loading.
        val done = withTimeout(10_000) { reducer.stateFlow.first { !it.smsTimerState.isLoading() } }
        assertTrue(done.smsTimerState is UiState.Success)

        val left = AuthDependencies.observeSmsCodeTimerUseCase.remainingSeconds()
        assertTrue(left in 1..180)
        val shown = flow { PollingTimerFlow(AuthDependencies.observeSmsCodeTimerUseCase)(this) }.first()
        // Time passes between the two reads, so the flow's first value may be one less. For
        // example, with left = 179 it may show 178 or 179.
        assertTrue(shown in left - 1..left)

        val code = TestApp.stub.lastCode("+79005556677")
        val again = AuthDependencies.requestSmsCodeUseCase(SmsCodeRequest(PhoneNumberExtension.RUSSIA, "9005556677"), true).execute()
        assertTrue(again is Success)
        // The request succeeds, but the stub's last code for "+7" plus the number is unchanged, so
        // no new code was issued within the countdown.
        assertEquals(code, TestApp.stub.lastCode("+79005556677"))
    }
}
