/*
 * Tests the debug log-in by driving the real UI. Setup starts the test app, logs in, launches
 * MainActivity, pushes DebugScreen onto the NavController found inside the live composition, then
 * taps the debug log-in button. Each test types a connection id, presses Enter, and compares the
 * stored access token before and after. A known connection replaces the token with one the backend
 * maps to that connection's owner and starts MainActivity. An unknown one shows an error, keeps
 * the token and starts nothing.
 */
package ru.telvotia.esys.android.core.debug

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.runtime.Composition
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.storage.StorageKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.MainActivity
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.core.navigation.NavController
import serializers.AppComponent
import serializers.TestApp
import serializers.UiWalk
import ru.telvotia.esys.stubs.long

/**
 * The debug log-in. Nothing in the app opens DebugScreen (BaseActivity's DebugContent is
 * empty), so the walk opens it in the main screen's navigation as that entry would; from there on
 * it is the user's: the debug log-in button, the connection id, Enter.
 */
@RunWith(RobolectricTestRunner::class)
class DebugLogInTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = UiWalk(compose)
    /**
     * A getter, so each read returns the token stored at that moment and the before/after
     * comparisons see real changes.
     */
    private val accessToken get() = StorageKeys.accessTokenKey.read(AppComponent.authManager.tokenStorage)

    @Before
    fun loggedIn() {
        TestApp.start()
        TestApp.login()
        walk.start(MainActivity::class.java)
        // Runs inside onActivity so the composition is already set up when navController walks it.
        walk.scenario!!.onActivity { navController(it).navigate { id -> DebugScreen(id) } }
        // Lets DebugScreen compose before its button is looked up by text.
        walk.idle()
        walk.click(walk.app.getString(R.string.debug_login))
    }

    @Test
    fun logsInAsTheConnectionsSubscriberAndOpensTheMainScreen() {
        val before = accessToken
        walk.type("1002")
        walk.click(walk.app.getString(R.string.enter), exact = true)
        // Gives the log-in request and the activity start 1500 ms to finish before the token is
        // read.
        walk.idle(1500)

        val token = accessToken
        assertNotEquals(before, token)
        // the tokens the stand-in issued for the owner of connection 1002
        val owner = TestApp.stub.backend.subscribers.single { s -> s.connections.any { it.long("id") == 1002L } }
        // The !! fails the test if the backend never issued this token.
        assertEquals(owner, TestApp.stub.backend.access[token]!!.subscriber)
        assertEquals(MainActivity::class.java.name, shadowOf(walk.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aConnectionNobodyHasShowsTheErrorAndKeepsTheTokens() {
        val before = accessToken
        walk.type("99")
        walk.click(walk.app.getString(R.string.enter), exact = true)
        walk.waitFor("No subscriber has this connection")
        assertEquals(before, accessToken)
        assertTrue(shadowOf(walk.app).nextStartedActivity == null)
    }

    /** The main screen's NavController, as its composition holds it. */
    private fun navController(activity: Activity): NavController {
        // The content view's first child is the compose host that holds the main screen.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as AbstractComposeView
        var composition: Any? = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(view)
        // The object in that field keeps the actual Composition in its own field named original,
        // and only that one has the slotTable.
        composition = composition!!.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(composition) as Composition
        val table = composition.javaClass.getDeclaredField("slotTable").apply { isAccessible = true }.get(composition) as CompositionData
        // Searches depth first, checking a group's data before its children, and returns the first
        // NavController found.
        fun find(groups: Iterable<CompositionGroup>): NavController? {
            for (g in groups) {
                g.data.firstOrNull { it is NavController }?.let { return it as NavController }
                find(g.compositionGroups)?.let { return it }
            }
            return null
        }
        return find(table.compositionGroups)!!
    }
}
