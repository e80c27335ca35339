package ru.telvotia.esys.android.user.profile

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.auth.di.AuthDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.biometric.BiometricActivity
import serializers.UiWalk

/** From the profile tab: fingerprint log-in on (the sensor's answer, after a prompt with no key that answers cancelled) and off; the PIN changed after a wrong current PIN once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SettingsJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun UiWalk.pin(digits: String) = digits.forEach { click(it.toString(), exact = true) }

    @Test
    fun fingerprintOnAndOffAndPinChangedAfterAWrongOne() {
        val walk = ProfileTab.open(compose)
        // the device has a fingerprint sensor with a finger enrolled
        Shadow.extract<ShadowBiometricManager>(walk.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        walk.click("Settings", exact = true)
        walk.waitFor("Enter by fingerprint")

        lateinit var activity: Activity
        walk.scenario!!.onActivity { activity = it }
        // the switch asks for the prompt from a coroutine; a touch the loaded host drops while the screen settles is given again every 2 s
        fun switchOn() {
            walk.rowButton("Enter by fingerprint")
            var polls = 0
            walk.until(what = { "no fingerprint prompt started" }) {
                shadowOf(activity).peekNextStartedActivityForResult() != null || false.also { if (++polls % 20 == 0) walk.rowButton("Enter by fingerprint") }
            }
        }
        // on: the app asks the system's prompt; the host has no key store to make its key in, so the prompt answers
        // cancelled and closes, and the switch stays off
        switchOn()
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        val keyless = Robolectric.buildActivity(BiometricActivity::class.java, asked).setup().get()
        assertTrue(keyless.isFinishing)
        assertEquals(BiometricActivity.RESULT_CANCELED, shadowOf(keyless).resultIntent.getIntExtra(BiometricActivity.EXTRA_RESULT, -1))
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, shadowOf(keyless).resultIntent)
        walk.idle()
        assertFalse(Deps.securedStorage.isBiometricEnabled())

        // on again: the finger is accepted there
        switchOn()
        activity.let { activity ->
            val prompt = shadowOf(activity).nextStartedActivityForResult
            assertTrue(prompt.intent.component!!.className == BiometricActivity::class.java.name)
            shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK,
                Intent().putExtra(BiometricActivity.EXTRA_RESULT, BiometricActivity.RESULT_SUCCESS))
        }
        walk.until { Deps.securedStorage.isBiometricEnabled() }
        // off at once
        walk.rowButton("Enter by fingerprint")
        walk.until { !Deps.securedStorage.isBiometricEnabled() }

        walk.click("Change PIN code")
        walk.waitFor("Enter current PIN code")
        walk.pin("9999")
        walk.waitFor("Error wrong PIN code")
        // the wrong code shows a moment, then the dots empty for the next try
        compose.mainClock.advanceTimeBy(2000)
        walk.until { !walk.shows("Error wrong PIN code") }
        walk.pin("1234")
        walk.waitFor("Enter new PIN code")
        walk.pin("5678")
        walk.click("Continue", exact = true)
        walk.waitFor("Repeat PIN code")
        walk.pin("5678")
        walk.click("Confirm", exact = true)
        walk.until { !walk.shows("Repeat PIN code") }
        assertTrue(AuthDependencies.checkPinCodeUseCase.checkPin("5678"))
        assertFalse(AuthDependencies.checkPinCodeUseCase.checkPin("1234"))
    }
}
