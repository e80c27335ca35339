/*
 * Checks how the stored PIN and tokens drive AuthManager's authState. A new manager starts as
 * NOT_AUTH with no PIN and as NOT_AUTH_WITH_PIN once one is saved, and PIN checks accept only the
 * saved code. Logout or clearing the session empties the stored tokens, cache and database. Each
 * test restarts TestApp and clears its secure storage first, so no PIN or token carries over
 * between tests.
 */
package app.auth.di

import app.chat3.ServiceFactory
import app.model.AuthState
import app.network.files.AuthManager
import app.profile.di.ServiceLocator
import app.storage.StorageKeys
import auth.OauthAccessToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import serializers.AppComponent
import serializers.TestApp

/** The auth state the main screen follows: the stored PIN, entering with it, and logging out. */
class AuthStateTest {
    @Before
    fun start() {
        TestApp.start()
        TestApp.security.clearAll()
    }

    /**
     * Each call builds a new AuthManager, so its initial authState reflects whatever is stored at
     * that moment.
     */
    private fun newAuthManager() = ServiceFactory(15)() as AuthManager

    @Test
    fun theStoredPinDecidesTheStartStateAndUnlocks() {
        assertEquals(AuthState.NOT_AUTH, newAuthManager().authState.value)

        AuthDependencies.setPinCodeUseCase.savePinAndTokens("1234", OauthAccessToken("access", "refresh", 60, 0))
        assertEquals("access", StorageKeys.accessTokenKey.read(TestApp.security))
        assertEquals(AuthState.NOT_AUTH_WITH_PIN, newAuthManager().authState.value)
        assertFalse(ServiceLocator.pinChecker.checkPin("4321"))
        assertTrue(ServiceLocator.pinChecker.checkPin("1234"))

        ServiceLocator.authenticator.logout()
        // first suspends until AppComponent.authManager reaches AUTH after the authenticator's
        // logout; withTimeout fails the test if that takes over 5 seconds.
        runBlocking { withTimeout(5000) { AppComponent.authManager.authState.first { it == AuthState.AUTH } } }
    }

    @Test
    fun logoutClearsTokensCacheAndDatabase() = runBlocking {
        AuthDependencies.setPinCodeUseCase.savePinAndTokens("1234", OauthAccessToken("access", "refresh", 60, 0))
        TestApp.cache.set("current_user_connection", 5L)
        // Clears the recorded Realm calls so the later check sees only calls made by logout.
        TestApp.realmCalls.clear()

        AppComponent.authManager.logout()

        assertNull(StorageKeys.accessTokenKey.read(TestApp.security))
        assertNull(StorageKeys.refreshTokenKey.read(TestApp.security))
        assertFalse(TestApp.security.checkPinCodeExist())
        assertTrue(TestApp.cache.map.isEmpty())
        assertTrue("deleteAll" in TestApp.realmCalls)
        assertEquals(AuthState.NOT_AUTH, AppComponent.authManager.authState.value)
    }

    @Test
    fun forgottenPinLeavesForTheLoginScreens() = runBlocking {
        AuthDependencies.setPinCodeUseCase.savePinAndTokens("1234", OauthAccessToken("access", "refresh", 60, 0))
        // Sets the PIN-locked state directly so clearSession starts from it.
        AppComponent.authManager.authState.value = AuthState.NOT_AUTH_WITH_PIN

        ServiceLocator.exitController.clearSession()

        // The state change may arrive asynchronously, so the test waits for NOT_AUTH rather than
        // reading the value once.
        withTimeout(5000) { AppComponent.authManager.authState.first { it == AuthState.NOT_AUTH } }
        assertNull(StorageKeys.accessTokenKey.read(TestApp.security))
    }
}
