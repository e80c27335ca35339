package ru.telvotia.esys.android.connection.details

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.MainActivity
import ru.telvotia.esys.stubs.asObj
import ru.telvotia.esys.stubs.items
import ru.telvotia.esys.stubs.objs
import ru.telvotia.esys.stubs.sub
import serializers.TestApp

/** A cable TV pack of connection 1001 connected and disconnected from the CATV block's list of packs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class TvPacksJobTest : LoggedInConnectionTest() {

    private fun sportOnCard() = synchronized(TestApp.stub.backend) {
        val backend = TestApp.stub.backend
        val sport = backend.tvPacks.first { it["name"] == "Sport" }["id"]
        homeMacro("catv").sub("attributes").objs("tv_cards")[0].items("connected_tvpacks").any { it.asObj()["pack_id"] == sport }
    }

    /** The switch in Sport's row: the last clickable between its name and the next pack's. */
    private fun sportSwitch() = clickLastBetween("Sport channels on cable TV", "Movies")

    @Test
    fun packConnectedThenDisconnected() {
        walk.start(MainActivity::class.java)
        walk.waitFor("Open connection")
        walk.click("Open connection")
        walk.waitFor("1 active TV pack")
        walk.click("Open", exact = true)
        walk.waitFor("Sport channels on cable TV")
        assertFalse(sportOnCard())

        sportSwitch()
        walk.until { sportOnCard() }

        sportSwitch()
        walk.until { !sportOnCard() }
    }
}
