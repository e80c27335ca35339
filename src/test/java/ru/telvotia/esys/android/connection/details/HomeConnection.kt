package ru.telvotia.esys.android.connection.details

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Before
import org.junit.Rule
import ru.telvotia.esys.stubs.Obj
import ru.telvotia.esys.stubs.items
import ru.telvotia.esys.stubs.long
import ru.telvotia.esys.stubs.sub
import serializers.TestApp
import serializers.UiWalk

/** Connection 1001's macro service of [type] as the stand-in holds it (the one home's "Open connection" shows). */
internal fun homeMacro(type: String): Obj = synchronized(TestApp.stub.backend) {
    TestApp.stub.backend.subscribers.first().connections.first { it.long("id") == 1001L }.let { TestApp.stub.backend.macro(it, type)!! }
}

/** The stand-in's list of connection 1001's network cards: change it under the backend's lock. */
internal fun homeNetworkCards(): MutableList<Any?> = homeMacro("internet").sub("attributes").items("network_cards")

/** The connection tests' set-up: logged in as the stand-in's subscriber, the activity closed after each test. */
abstract class LoggedInConnectionTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    protected val walk = UiWalk(compose)

    @Before
    fun logIn() {
        TestApp.start()
        TestApp.login()
    }

    /** A touch on the last clickable between the last [from] text and the last [to] text: a pack's switch, which has no text of its own. */
    protected fun clickLastBetween(from: String, to: String) {
        fun top(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().last().boundsInRoot.top
        val between = top(from)..top(to)
        val switches = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        switches[switches.fetchSemanticsNodes().indexOfLast { it.boundsInRoot.top in between }].performClick()
        walk.idle()
    }

    @After
    open fun close() {
        walk.scenario?.close()
    }
}
