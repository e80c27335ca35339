package ru.telvotia.esys.android.user.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import serializers.TestApp
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick

/** From the profile tab: the contracts and one opened as PDF; the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ContractSettingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun contractsListAndOneOpensAsPdf() {
        val walk = ProfileTab.open(compose)
        walk.click("Contracts", exact = true)
        walk.waitFor("Contract 1002")
        walk.click("Contract 1001")
        // the viewer opens under the contract's name, on the file the stand-in serves (Robolectric has no PDF renderer)
        walk.until { !walk.shows("Connections") }
        assertTrue(walk.shows("Contract 1001"))
        val file = File(walk.app.cacheDir, "Contract 1001")
        assertArrayEquals(TestApp.stub.backend.files["contract-1001.pdf"]!!.bytes, file.readBytes())
    }

    @Test
    fun settingsSaveANotificationSwitchAndOpenChangePin() {
        val walk = ProfileTab.open(compose)
        walk.click("Settings", exact = true)
        walk.waitFor("New tariffs")
        val before = settingActive("new_tariff")
        // the switches stand in the list's order: the second is "New tariffs"
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("New tariffs")), useUnmergedTree = true)[1].performClick()
        walk.until { settingActive("new_tariff") != before }

        // the change-PIN screen opens on the current PIN's page
        walk.click("Change PIN code")
        walk.waitFor("Enter current PIN code")
    }

    private fun settingActive(type: String) = synchronized(TestApp.stub.backend) {
        TestApp.stub.backend.subscribers.first().settings.first { it["notification_type"] == type }["is_active"] == true
    }
}
