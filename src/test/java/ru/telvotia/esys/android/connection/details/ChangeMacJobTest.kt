package ru.telvotia.esys.android.connection.details

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.MainActivity
import ru.telvotia.esys.stubs.asObj
import serializers.TestApp

/** The MAC of connection 1001's card changed from its sheet; a malformed one is refused first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ChangeMacJobTest : LoggedInConnectionTest() {
    @After
    override fun close() {
        super.close()
        // Restores the MAC that the tests find the card by.
        card()["mac"] = "02:00:00:03:E9:01"
    }

    /**
     * Read under the backend's lock, as homeNetworkCards requires.
     */
    private fun card() = synchronized(TestApp.stub.backend) { homeNetworkCards()[0].asObj() }

    private fun segment(i: Int, text: String) {
        // i indexes the editable nodes of the unmerged tree; 4 and 5 are the fields holding E9 and
        // 01 of the starting MAC.
        compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true)[i].performTextReplacement(text)
        walk.idle()
    }

    @Test
    fun macChangedFromItsSheet() {
        walk.start(MainActivity::class.java)
        walk.waitFor("Open connection")
        walk.click("Open connection")
        walk.waitFor("02:00:00:03:E9:01")
        walk.click("02:00:00:03:E9:01")
        walk.waitFor("Save")

        // letters beyond hex never enter a segment; a short segment is refused on save
        segment(5, "ZZ")
        // "ZZ" never enters, so the last segment still reads 01.
        assertTrue(walk.screen(), walk.screen().contains("edit='01'"))
        segment(4, "E")
        walk.click("Save")
        walk.waitFor("Неверный MAC-адрес")
        assertEquals("02:00:00:03:E9:01", card()["mac"])

        segment(4, "E9")
        segment(5, "AB")
        walk.click("Save")
        walk.waitFor("02:00:00:03:E9:AB")
        walk.until { card()["mac"].toString().equals("02:00:00:03:E9:AB", ignoreCase = true) }
    }
}
