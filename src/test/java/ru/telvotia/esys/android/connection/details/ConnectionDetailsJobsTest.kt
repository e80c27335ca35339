package ru.telvotia.esys.android.connection.details

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.MainActivity
import ru.telvotia.esys.stubs.long
import ru.telvotia.esys.stubs.str
import ru.telvotia.esys.stubs.sub
import serializers.TestApp

/**
 * A connection opened from home shows its tariff's services and cost (Zaltarex in its
 * own card, with its login and password behind the eye); the login at
 * its top opens the connection list, and the connection picked there replaces it on the screen.
 * A tall screen keeps home's connection card within reach of a touch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ConnectionDetailsJobsTest : LoggedInConnectionTest() {

    @Test
    fun connectionFromHomeThenAnotherFromTheList() {
        walk.start(MainActivity::class.java)
        walk.waitFor("Open connection")
        walk.click("Open connection")

        // 1001: its fee, the internet with its card, cable TV with its packs, Zaltarex's card
        walk.waitFor("Subscription fee for connection")
        walk.waitFor("02:00:00:03:E9:01")
        listOf("petrov-home", "Lesnaya 12", "1539.00 ₽", "Internet", "IP 10.", "CATV", "TV pack Kids", "Interactive television", "Zaltarex", "1 active subscription")
            .forEach { walk.waitFor(it) }
        // the eye beside the Zaltarex login and password shows both
        val password = synchronized(TestApp.stub.backend) {
            TestApp.stub.backend.subscribers.first().connections.first { it.long("id") == 1001L }
                .let { TestApp.stub.backend.macro(it, "itv")!!.sub("attributes").str("password")!! }
        }
        assertFalse(walk.shows(password))
        compose.onNode(hasClickAction() and hasParent(hasText("Password:")) and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).performClick()
        walk.idle()
        walk.waitFor(password)
        assertEquals(2, compose.onAllNodesWithText("petrov-home").fetchSemanticsNodes().size)
        assertFalse(walk.screen(), walk.shows("Zaltarex Start"))

        // the connection list from the login at the top; the other connection is picked there
        walk.click("petrov-home")
        walk.waitFor("petrov-dacha")
        walk.waitFor("Sadovaya 3")
        walk.click("petrov-dacha")

        // 1002: its own card and no TV in the tariff; home phone and the installment beside it
        walk.waitFor("1150.00 ₽")
        walk.waitFor("02:00:00:03:EA:01")
        listOf("02:00:00:03:E9:01", "TV pack Kids", "Interactive television").forEach { assertFalse(walk.screen(), walk.shows(it)) }
        walk.click("Additional services short")
        walk.waitFor("Router")
        walk.waitFor("Home phone")
        walk.waitFor("(495) 123 45 67")
        walk.waitFor("Installment sum")
    }
}
