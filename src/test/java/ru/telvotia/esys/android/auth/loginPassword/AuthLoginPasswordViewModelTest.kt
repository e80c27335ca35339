/*
 * Drives AuthLoginPasswordViewModel directly on a fresh UdfStateHolder. It pumps the main looper
 * until an event arrives and the state has returned to NotRequested, then inspects the first
 * event. start runs before each test: it starts TestApp and replaces the push-token provider, so
 * the token is always "push".
 */
package ru.telvotia.esys.android.auth.loginPassword

import android.os.Looper
import auth.OauthAccessToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.PlatformProvider
import serializers.TestApp

/** Contract login from the screen's view model, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AuthLoginPasswordViewModelTest {
    @Before
    fun start() {
        TestApp.start()
        // set(null, …) writes a static field. tokenData.pushToken is later compared against the
        // "push" returned here.
        Deps::class.java.getDeclaredField("platformProvider").apply { isAccessible = true }.set(null, object : PlatformProvider {
            override suspend fun getPushToken() = "push"
            override fun getPrivatePolicyLink() = ""
            override fun setupCloudMessaging() = Unit
        })
    }

    /** Logs in through onLogin and returns the first event it sends; the state ends NotRequested. */
    private fun login(login: String, password: String): UdfEvent {
        // The loop below waits for the state to come back to this same NotRequested value after
        // the request.
        val holder = UdfStateHolder<UiState<OauthAccessToken>>(UiState.NotRequested())
        val viewModel = AuthLoginPasswordViewModel(UdfViewModelData(holder, IdGenerator()))
        viewModel.onLogin(login, password, null)
        val deadline = System.currentTimeMillis() + 10_000
        // The state already starts as NotRequested, so at first only the empty replay cache keeps
        // the loop running. Each pass runs the queued main-thread tasks and sleeps briefly. The
        // loop fails after 10 s.
        while (holder.events.replayCache.isEmpty() || holder.state !is UiState.NotRequested) {
            assertTrue("no answer from the login", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // first() is the earliest event the holder replayed.
        return holder.events.replayCache.first().event
    }

    @Test
    fun rightPasswordHandsTheTokensToThePinStep() {
        val event = login("petrov-home", "home-pass")
        // The success path sends an event of type -1 that carries TokenData.
        assertEquals(-1, event.type)
        val tokenData = event.data as TokenData
        assertEquals("push", tokenData.pushToken)
        assertTrue(tokenData.accessToken.accessToken.isNotEmpty())
    }

    @Test
    fun wrongPasswordMarksThePasswordField() {
        assertEquals(AuthLoginPasswordViewModel.EVENT_PASSWORD_ERROR, login("petrov-home", "nope").type)
    }
}
