package ru.telvotia.esys.android.connection.details

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.MainActivity
import serializers.TestApp
import serializers.UiWalk

/**
 * Jobs 14 and 13: a connection opened from home shows its tariff's services and cost; the login at
 * its top opens the connection list, and the connection picked there replaces it on the screen.
 * A tall screen keeps home's connection card within reach of a touch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ConnectionDetailsJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = UiWalk(compose)

    @Before
    fun logIn() {
        TestApp.start()
        TestApp.login()
    }

    @After
    fun close() {
        walk.scenario?.close()
    }

    @Test
    fun connectionFromHomeThenAnotherFromTheList() {
        walk.start(MainActivity::class.java)
        walk.waitFor("Open connection")
        walk.click("Open connection")

        // 1001: its fee, the internet with its card, cable TV with its packs, Zaltarex
        walk.waitFor("Subscription fee for connection")
        walk.waitFor("02:00:00:03:E9:01")
        listOf("petrov-home", "Lesnaya 12", "1539.00 ₽", "Internet", "IP 10.", "CATV", "TV pack Kids", "Zaltarex Start")
            .forEach { walk.waitFor(it) }

        // the connection list from the login at the top; the other connection is picked there
        walk.click("petrov-home")
        walk.waitFor("petrov-dacha")
        walk.waitFor("Sadovaya 3")
        walk.click("petrov-dacha")

        // 1002: its own card and no TV in the tariff; home phone and the installment beside it
        walk.waitFor("1150.00 ₽")
        walk.waitFor("02:00:00:03:EA:01")
        listOf("02:00:00:03:E9:01", "TV pack Kids", "Zaltarex Start").forEach { assertFalse(walk.screen(), walk.shows(it)) }
        walk.click("Additional services short")
        walk.waitFor("Router")
        walk.waitFor("Home phone")
        walk.waitFor("(495) 123 45 67")
    }
}
