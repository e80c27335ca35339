package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.activity.ComponentActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.MainActivity
import ru.telvotia.esys.android.connection.details.LoggedInConnectionTest
import ru.telvotia.esys.android.connection.details.homeMacro
import ru.telvotia.esys.stubs.objs
import ru.telvotia.esys.stubs.sub
import serializers.TestApp

/** The Zaltarex card of connection 1001 opens its packs and tariffs, a pack's channels, and connects a pack. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ZaltarexJobTest : LoggedInConnectionTest() {

    private fun sportConnected() = synchronized(TestApp.stub.backend) {
        homeMacro("itv").objs("abonent_services").any { it.sub("service_definition")["name"] == "Zaltarex Sport" }
    }

    /** The switch in Sport's row: the last clickable between its name and the cinemas below. */
    private fun sportSwitch() = clickLastBetween("Zaltarex Sport: online TV", "Zaltarex cinemas list is empty")

    @Test
    fun packsChannelsThenAPackConnected() {
        walk.start(MainActivity::class.java)
        walk.waitFor("Open connection")
        walk.click("Open connection")
        walk.waitFor("1 active subscription")
        walk.click("1 active subscription")

        // the packs and tariffs list: the tariff's Start and the packs offered beside it
        walk.waitFor("List of subscribes")
        walk.waitFor("Zaltarex Sport: online TV")
        walk.waitFor("Zaltarex Start")
        // Sport's channels (the second pack's channel list)
        walk.click("Channel list", index = 1)
        walk.waitFor("Zaltarex Sport channel 1")
        assertFalse(sportConnected())
        walk.scenario!!.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        walk.idle()

        // Sport connected by its switch: connection 1001's ITV services on the server gain it (the switch
        // shows its state only in drawing, nothing a test reads)
        sportSwitch()
        walk.until { sportConnected() }
    }
}
