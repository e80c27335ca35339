package ru.telvotia.esys.android

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import app.auth.di.AuthDependencies
import app.model.AuthState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.auth.AuthActivity
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.strorage.AndroidSecurityStorage
import ru.telvotia.esys.android.gms.R
import serializers.AppComponent
import serializers.TestApp
import serializers.UiWalk
import app.profile.di.ProfileServices
import app.profile.di.ServiceLocator

// Joins src/test/java with App (see robolectric.properties), once MainActivity.kt and AppDeeplinkNavProcessor compile.
/** The app starts in its host: App fills the DI, and the launcher's activity opens log-in when nobody is logged in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startsOnLogInWhenNobodyIsLoggedIn() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, Deps.app)
        assertTrue(Deps.securedStorage is AndroidSecurityStorage && AppComponent.securityStorage === Deps.securedStorage)
        assertTrue(AppComponent.stringProvider is AndroidStringProvider && Deps.platformProvider is PlatformProviderImpl)
        assertEquals(app.getString(R.string.error_unknown), AppComponent.stringProvider.getString(6))
        assertNotNull(GlobalContext.getOrNull())

        // nobody logged in (the database and stores in memory, as the other tests have them)
        TestApp.start()
        runBlocking { AppComponent.authManager.logout() }
        assertEquals(AuthState.NOT_AUTH, AuthDependencies.observeAuthStateUseCase.flow.value)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(PreviewActivity::class.java.name, launch.component!!.className)
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next: Intent = shadowOf(preview).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next.component!!.className)
        assertTrue(preview.isFinishing)

        ActivityScenario.launch<AuthActivity>(next).use {
            compose.onNodeWithText(app.getString(R.string.enter_number)).assertExists()
            // the number goes to the stand-in, which sends a code, and the SMS code screen opens
            val walk = UiWalk(compose)
            walk.type("9001234567")
            walk.click(app.getString(R.string.get_code))
            walk.waitFor("Enter the code")
            assertNotNull(TestApp.stub.lastCode("+79001234567"))
        }
    }

    @Test
    fun startsOnHomeWithTheAccountWhenLoggedIn() {
        TestApp.start()
        TestApp.login()
        // the PIN in the store the app reads, and what log-in saved reads back from the database
        assertTrue(AuthDependencies.checkPinCodeExistUseCase())
        assertEquals(listOf(11L, 12L), ServiceLocator.accountRepository.listAccounts().map { it.id })
        assertEquals("Ivan", ProfileServices.userProfileRepo.readCachedProfile()!!.name!!.substringBefore(' '))

        val walk = UiWalk(compose)
        walk.start(MainActivity::class.java)
        walk.waitFor("420.00 ₽")
        assertTrue(walk.shows("Account:") && walk.shows("Balance:"))
    }
}
