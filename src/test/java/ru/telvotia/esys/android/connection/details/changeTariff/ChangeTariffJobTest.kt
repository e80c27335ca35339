package ru.telvotia.esys.android.connection.details.changeTariff

import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.MainActivity
import ru.telvotia.esys.android.connection.details.LoggedInConnectionTest
import ru.telvotia.esys.android.home.LoggedInWalk
import ru.telvotia.esys.stubs.long
import serializers.TestApp

/** Connection 1001's tariff changed in the wizard from its "My tariff" page, a tariff's channels looked at on the way. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ChangeTariffJobTest : LoggedInConnectionTest() {

    private fun tariffId() = synchronized(TestApp.stub.backend) {
        TestApp.stub.backend.subscribers.first().connections.first { it.long("id") == 1001L }.long("tariff_id")
    }

    private fun back() {
        walk.scenario!!.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        walk.idle()
    }

    @Test
    fun aLinkFromOutsideCarriesNoConnectionAndTheAppStaysOnHome() {
        val user = LoggedInWalk(walk)
        try {
            user.open("esys-mobile://change_tariff")
            walk.waitFor("Balance:")
            walk.idle(500)
            assertFalse(walk.shows("Constructor tariff"))
        } finally {
            user.close()
        }
    }

    @Test
    fun tariffChangedAfterLookingAtChannels() {
        walk.start(MainActivity::class.java)
        walk.waitFor("Open connection")
        walk.click("Open connection")
        walk.waitFor("My tariff")
        walk.click("My tariff")
        walk.waitFor("Change tariff")
        assertEquals(207L, tariffId())
        walk.click("Change tariff")
        walk.waitFor("Constructor tariff")

        // no tariff has video surveillance: the wizard says so and stays on its first step
        walk.click("CCTV")
        walk.click("Go select speed")
        walk.waitFor("Nothing found by your request")
        walk.click("Close", exact = true)
        walk.click("CCTV")

        // internet alone comes at 100, 300 and 500 Mbit/s: 500 picked, then back
        walk.click("Go select speed")
        walk.waitFor("Speed setting")
        walk.waitFor("500")
        compose.onNodeWithText("500", useUnmergedTree = true).performTouchInput { click(Offset(centerX, -20.dp.toPx())) }
        walk.idle(1000)
        back()
        walk.waitFor("Constructor tariff")

        // cable TV's speeds start again from the first, 300
        walk.click("CATV")
        walk.click("Go select speed")
        walk.waitFor("Speed setting")
        walk.click("Show tariff")
        walk.waitFor("Home 300 + TV")
        back()
        walk.waitFor("Speed setting")
        back()
        walk.waitFor("Constructor tariff")

        // interactive TV alone comes at 300 only: straight to its tariffs, and back to the constructor
        walk.click("CATV")
        walk.click("Interactive TV")
        walk.click("Go select speed")
        walk.waitFor("Home 300 + Zaltarex")
        back()
        walk.waitFor("Constructor tariff")
        assertFalse(walk.shows("Speed setting"))
        walk.click("Interactive TV")

        // cable TV comes at 300 and 500 Mbit/s: a tap on the slider's track above "500"
        walk.click("CATV")
        walk.click("Go select speed")
        walk.waitFor("Speed setting")
        walk.waitFor("500")
        compose.onNodeWithText("500", useUnmergedTree = true).performTouchInput { click(Offset(centerX, -20.dp.toPx())) }
        walk.idle(1000)
        walk.click("Show tariff")
        walk.waitFor("Home 500 + TV")
        assertFalse(walk.shows("Home 300 + TV"))

        // the recommended tariff's Zaltarex pack, its channels
        walk.click("All in 500")
        walk.waitFor("Zaltarex Start")
        walk.click("Channel list")
        walk.waitFor("Zaltarex Start channel 1")
        // back closes the channels, and back again the tariff
        back()
        walk.until { !walk.shows("Zaltarex Start channel 1") }
        back()
        walk.waitFor("Choosing tariff")

        walk.click("Select tariff")
        walk.waitFor("Confirm change tariff")
        walk.click("Leave request")
        walk.waitFor("Success change tariff")
        walk.waitFor("Home 500 + TV")
        assertEquals(205L, tariffId())
    }
}
