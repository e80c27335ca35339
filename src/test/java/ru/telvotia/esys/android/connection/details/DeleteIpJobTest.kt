package ru.telvotia.esys.android.connection.details

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.MainActivity
import serializers.TestApp

/** The IP of connection 1001's card deleted after its confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DeleteIpJobTest : LoggedInConnectionTest() {
    private val cards get() = homeNetworkCards()
    /**
     * A copy of the items taken when the test instance is built.
     */
    private val card = cards.toList()

    @After
    override fun close() {
        super.close()
        // Clearing and refilling the same list object puts the original card items back in place.
        synchronized(TestApp.stub.backend) { cards.run { clear(); addAll(card) } }
    }

    @Test
    fun ipDeleted() {
        walk.start(MainActivity::class.java)
        walk.waitFor("Open connection")
        walk.click("Open connection")
        walk.waitFor("IP 10.")
        // The first clickable that shares a parent with the IP text is taken as its delete icon.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("IP 10.", substring = true)), useUnmergedTree = true)[0].performClick()
        walk.idle()
        walk.waitFor("Are you sure you want to delete the IP address")
        // exact keeps the match off the dialog's longer question text.
        walk.click("Delete", exact = true)

        walk.until { cards.isEmpty() }
        walk.until(what = { walk.screen() }) { !walk.shows("IP 10.") && !walk.shows("02:00:00:03:E9:01") }
        walk.waitFor("Networks")
    }
}
