/*
 * Drives the auth use cases in AuthDependencies against TestApp's stub server: requesting an SMS
 * code, logging in by phone or by contract credentials, entering as a guest, and saving or
 * deleting push tokens. The code helper requests a code and reads back what the stub issued, so no
 * test hard-codes it. Failures are checked by their single error code.
 */
package app.auth.di

import app.phone.PhoneNumber
import app.phone.PhoneNumberExtension
import auth.AuthByLoginRequest
import auth.AuthByPhoneRequest
import auth.DeviceInfo
import auth.OauthAccessToken
import auth.SmsCodeRequest
import data.flow.Failure
import data.flow.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import serializers.TestApp

/** Log-in and the push token through AuthDependencies, against the stand-in server. */
class AuthUseCasesTest {
    @Before
    fun start() = TestApp.start()

    private fun code(number: String): String {
        val request = SmsCodeRequest(PhoneNumberExtension.RUSSIA, number)
        assertTrue(runBlocking { AuthDependencies.requestSmsCodeUseCase(request, true).execute() } is Success)
        // The stub keys issued codes by the full number, "+7" followed by the ten digits given; !!
        // fails the test if no code was recorded.
        return TestApp.stub.lastCode("+7$number")!!
    }

    private fun byPhone(number: String, code: String) =
        AuthByPhoneRequest(PhoneNumber(PhoneNumberExtension.RUSSIA, number), code, DeviceInfo("push"))

    @Test
    fun smsCodeLogsInAndClearsTheTimer() = runBlocking {
        val code = code("9001234567")
        // Requesting a code starts a timer, and the successful phone login below must clear it.
        assertNotNull(AuthDependencies.getSmsCodeTimerUseCase.timer)

        val wrong = AuthDependencies.authByPhoneUseCase(byPhone("9001234567", "0000")).execute() as Failure
        assertEquals("incorrect_auth_code", wrong.errors.single().code)

        val tokens = (AuthDependencies.authByPhoneUseCase(byPhone("9001234567", code)).execute() as Success).data
        assertTrue((tokens as OauthAccessToken).accessToken.isNotEmpty())
        assertNull(AuthDependencies.getSmsCodeTimerUseCase.timer)
    }

    @Test
    fun aNumberNoSubscriberHasEntersAsGuest() = runBlocking {
        val code = code("9110000000")
        // The number receives a valid code but has no subscriber, so phone login fails with
        // abonent_not_found while guest entry with the same code succeeds.
        assertEquals("abonent_not_found", (AuthDependencies.authByPhoneUseCase(byPhone("9110000000", code)).execute() as Failure).errors.single().code)
        assertTrue(AuthDependencies.authAsGuestUseCase(byPhone("9110000000", code)).execute() is Success)
    }

    @Test
    fun contractLoginChecksThePassword() = runBlocking {
        val wrong = AuthDependencies.authByLoginUseCase(AuthByLoginRequest("petrov-home", "nope", DeviceInfo("push"), null)).execute()
        assertEquals("incorrect_auth_credentials", (wrong as Failure).errors.single().code)
        assertTrue(AuthDependencies.authByLoginUseCase(AuthByLoginRequest("petrov-home", "home-pass", DeviceInfo("push"), null)).execute() is Success)
    }

    @Test
    fun aNewPushTokenIsRegisteredUnderThePreviousOne() = runBlocking {
        val login = AuthDependencies.authByLoginUseCase(AuthByLoginRequest("petrov-home", "home-pass", DeviceInfo("push"), null)).execute()
        // The login tokens are saved with a PIN before any push-token call.
        AuthDependencies.setPinCodeUseCase.savePinAndTokens("1234", (login as Success).data as OauthAccessToken)

        // Starts with no stored push token. An empty token is then rejected, "first" is saved, and
        // "second" replaces it in prefs before being deleted.
        TestApp.prefs.map.remove("key_push_token")
        assertTrue(AuthDependencies.saveOrUpdatePushTokenUseCase("").execute() is Failure)
        assertTrue(AuthDependencies.saveOrUpdatePushTokenUseCase("first").execute() is Success)
        assertTrue(AuthDependencies.saveOrUpdatePushTokenUseCase("second").execute() is Success)
        assertEquals("second", TestApp.prefs.get("key_push_token", ""))
        assertTrue(AuthDependencies.deletePushTokenUseCase("second").execute() is Success)
    }
}
