package ru.telvotia.esys.android.auth

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import java.io.File
import androidx.compose.ui.geometry.Offset
import app.auth.di.AuthDependencies
import app.model.AuthState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.telvotia.esys.android.MainActivity
import ru.telvotia.esys.android.PreviewActivity
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.biometric.BiometricActivity
import ru.telvotia.esys.stubs.fcm.ShadowFirebaseMessaging
import serializers.AppComponent
import serializers.TestApp
import serializers.UiWalk

/** Log-in from the launcher through their screens against the stand-in, with the mistakes the screens check. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the PIN keyboards fit below their logos
class LogInJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = UiWalk(compose)

    @Before
    fun start() {
        TestApp.start()
        runBlocking { AppComponent.authManager.logout() }
        walk.start(PreviewActivity::class.java)
        walk.next()
        walk.waitFor("Enter number")
    }

    private fun pin(code: String) = code.forEach { walk.click(it.toString(), exact = true) }

    private fun clear(field: Int = 0) = compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true)[field].performTextClearance()

    /** Asks the stand-in for a code to [phone] (10 digits after +7) and waits for the code screen. */
    private fun requestCode(phone: String): String {
        walk.type(phone)
        walk.click("Get code")
        walk.waitFor("Enter the code")
        return TestApp.stub.lastCode("+7$phone")!!
    }

    /** The wrong code's error shows a moment (the composition's clock moves on), then the dots empty. */
    private fun wrongPinClears() {
        compose.mainClock.advanceTimeBy(2000)
        walk.idle()
        assertFalse(walk.shows("Error wrong PIN code"))
    }

    /** PIN creation: 1234, then its repeat, wrong once. */
    private fun createPin() {
        walk.waitFor("Create PIN code description")
        pin("1234")
        walk.click("Continue")
        walk.waitFor("Repeat PIN code")
        pin("1235")
        walk.waitFor("Error wrong PIN code")
        wrongPinClears()
        pin("1234")
        walk.waitFor("Enter by fingerprint")
    }

    /** Logged in: the auth activity hands over to the main activity, whose home tab shows [shows]. */
    private fun endsOnHome(shows: String) {
        walk.until(what = { walk.screen() }) { AuthDependencies.observeAuthStateUseCase.flow.value == AuthState.AUTH }
        walk.idle()
        var next = shadowOf(walk.app).nextStartedActivity
        while (next.component?.className != MainActivity::class.java.name) next = shadowOf(walk.app).nextStartedActivity!!
        walk.launch(next)
        walk.waitFor(shows)
    }

    @Test
    fun phoneNumberSmsCodeAndPinThenFingerprintSkipped() {
        TestApp.prefs.map.remove("key_push_token")
        walk.click("Get code")
        walk.waitFor("Wrong phone number")

        val code = requestCode("9001234567")
        walk.type(if (code == "0000") "1111" else "0000")
        walk.waitFor("Incorrect code")
        clear()
        walk.type(code)
        createPin()

        walk.click("Skip")
        endsOnHome("420.00 ₽")
        assertTrue(AuthDependencies.checkPinCodeExistUseCase() && !Deps.securedStorage.isBiometricEnabled())
        // the PIN's repeat kept the push token the log-in was issued for
        assertEquals(ShadowFirebaseMessaging.deviceToken, TestApp.prefs.get("key_push_token", ""))
    }

    @Test
    fun guestForANumberNoSubscriberHas() {
        walk.type(requestCode("9000000000"))
        walk.waitFor("Guest description")
        walk.click("Enter as guest")
        createPin()
        walk.click("Skip")
        endsOnHome("Main")
    }

    @Test
    fun loginAndPasswordThenFingerprintAllowed() {
        walk.click("Enter by login")
        walk.type("petrov-home")
        walk.type("wrong-pass", field = 1)
        walk.click("Enter", exact = true)
        walk.waitFor("Wrong password")
        clear(1)
        walk.type("home-pass", field = 1)
        walk.click("Enter", exact = true)
        createPin()

        // the fingerprint offer opens BiometricActivity; the host hands its result back
        walk.click("Enable")
        walk.scenario!!.onActivity { activity ->
            val asked = shadowOf(activity).nextStartedActivityForResult
            assertEquals(BiometricActivity::class.java.name, asked.intent.component!!.className)
            val ok = Intent().putExtra(BiometricActivity.EXTRA_RESULT, BiometricActivity.RESULT_SUCCESS)
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, ok)
        }
        endsOnHome("420.00 ₽")
        assertTrue(Deps.securedStorage.isBiometricEnabled())
    }

    @Test
    fun pinLogInAfterAWrongPinThenForgotPin() {
        // logged in before, the app starts again: the PIN is stored, the auth state asks for it
        TestApp.login()
        AppComponent.authManager.authState.value = AuthState.NOT_AUTH_WITH_PIN
        walk.start(PreviewActivity::class.java)
        walk.next()
        walk.waitFor("Enter PIN code")
        pin("1111")
        walk.waitFor("Error wrong PIN code")
        wrongPinClears()
        pin("1234")
        walk.waitFor("420.00 ₽")
        assertEquals(AuthState.AUTH, AuthDependencies.observeAuthStateUseCase.flow.value)

        // next time the PIN is forgotten: Exit leaves for the phone number screen, the PIN and tokens gone
        AppComponent.authManager.authState.value = AuthState.NOT_AUTH_WITH_PIN
        walk.waitFor("Enter PIN code")
        walk.click("Exit")
        walk.until(what = { walk.screen() }) { AuthDependencies.observeAuthStateUseCase.flow.value == AuthState.NOT_AUTH }
        walk.idle()
        walk.next()
        walk.waitFor("Enter number")
        assertFalse(AuthDependencies.checkPinCodeExistUseCase())
    }

    @Test
    fun pinLogInOpensTheFingerprintPromptWhenFingerprintIsOn() {
        // logged in before with fingerprint log-in on; the log-in activity opens again on its PIN screen
        TestApp.login()
        Deps.securedStorage.setBiometricEnabled(true)
        AppComponent.authManager.authState.value = AuthState.NOT_AUTH_WITH_PIN
        walk.start(AuthActivity::class.java)
        walk.waitFor("Enter PIN code")

        // the screen asks for the system's prompt at once; it is cancelled there
        lateinit var activity: Activity
        walk.scenario!!.onActivity { activity = it }
        shadowOf(activity).receiveResult(prompt(activity), Activity.RESULT_OK,
            Intent().putExtra(BiometricActivity.EXTRA_RESULT, BiometricActivity.RESULT_CANCELED))
        walk.idle()
        // the keyboard's fingerprint key, left of 0, asks for it again; the finger is accepted there
        val zero = compose.onNodeWithText("0", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val keys = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        keys[keys.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.right <= zero.left && it.boundsInRoot.center.y in zero.top..zero.bottom }].performClick()
        shadowOf(activity).receiveResult(prompt(activity), Activity.RESULT_OK,
            Intent().putExtra(BiometricActivity.EXTRA_RESULT, BiometricActivity.RESULT_SUCCESS))
        endsOnHome("420.00 ₽")
    }

    /** The intent of the fingerprint prompt that [activity] starts next. */
    private fun prompt(activity: Activity): Intent {
        var asked: Intent? = null
        walk.until(what = { "no fingerprint prompt started" }) {
            while (asked == null) asked = (shadowOf(activity).nextStartedActivityForResult ?: break).intent
                .takeIf { it.component?.className == BiometricActivity::class.java.name }
            asked != null
        }
        return asked!!
    }

    /**
     * The privacy policy to the PDF's download from the stand-in. The link is a span of a sentence: only native
     * graphics lays text out with widths a touch can hit. The viewer's PdfRenderer can't open the
     * file in the host (ParcelFileDescriptor), so the screen ends on its loading error.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun privacyPolicyPdf() {
        val sentence = compose.onNodeWithText("With privacy policy", substring = true, useUnmergedTree = true)
        val node = sentence.fetchSemanticsNode()
        val layout = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        val link = layout[0].getBoundingBox(layout[0].layoutInput.text.length - 3)
        // the padding above the text is part of the node
        sentence.performTouchInput { click(link.center + Offset(0f, (node.size.height - layout[0].size.height).toFloat())) }
        walk.waitFor("Privacy policy")
        val pdf = File(walk.app.cacheDir, "PrivacyPolicy")
        walk.until(what = { walk.screen() }) { pdf.exists() && pdf.length() > 0 }
        assertTrue(pdf.readText().startsWith("%PDF") && "Privacy policy" in pdf.readText())
    }
}
