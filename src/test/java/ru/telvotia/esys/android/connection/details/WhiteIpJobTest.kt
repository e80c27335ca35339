package ru.telvotia.esys.android.connection.details

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.MainActivity
import ru.telvotia.esys.stubs.asObj
import ru.telvotia.esys.stubs.objs
import serializers.TestApp

/** The white IP of connection 1001's card switched on and off, each time confirmed in its dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class WhiteIpJobTest : LoggedInConnectionTest() {

    private fun switch() {
        // the card's texts and touch targets are siblings: the switch is the last of them, on the row of its label
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("White IP address")), useUnmergedTree = true).let { it[it.fetchSemanticsNodes().lastIndex] }.performClick()
        walk.idle()
    }

    /** The card's address in the stand-in, and whether its white IP (the abonent service its service_id names) is connected. */
    private fun whiteIp() = synchronized(TestApp.stub.backend) {
        val card = homeNetworkCards()[0].asObj()
        card["ip"].toString() to homeMacro("internet").objs("abonent_services").first { it["id"] == card["service_id"] }["is_connected"]
    }

    @Test
    fun whiteIpOnThenOff() {
        walk.start(MainActivity::class.java)
        walk.waitFor("Open connection")
        walk.click("Open connection")
        walk.waitFor("White IP address")
        walk.waitFor("1539.00 ₽")
        val (greyIp, off) = whiteIp()
        assertEquals(false, off)

        // on: asked first, then the card holds a public address and the fee takes the service in
        switch()
        walk.waitFor("Enable white IP address description")
        walk.click("Enable", exact = true)
        walk.until { whiteIp().second == true }
        val ip = whiteIp().first
        walk.waitFor("IP $ip")
        walk.waitFor("1689.00 ₽")

        // off the same way: a grey address again, the fee without it
        switch()
        walk.waitFor("Disable white IP address description")
        walk.click("Disable", exact = true)
        walk.until { whiteIp().second == false }
        assertNotEquals(greyIp, ip)
        walk.waitFor("IP ${whiteIp().first}")
        walk.waitFor("1539.00 ₽")
        assertFalse(walk.shows(ip))
    }
}
