package ru.telvotia.esys.android.chat

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import serializers.TestApp

/** From the support tab: messages the chat service refused, one resent and one deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatUnsentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk by lazy { loggedIn(compose) }

    @After
    fun close() = walk.scenario?.close() ?: Unit

    /** The clickable node left of the bubble holding [text] (an unsent message's error mark), by its index, or null. */
    private fun markOf(text: String): Int? {
        val bubble = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().firstOrNull()?.boundsInRoot ?: return null
        val row = (bubble.top - bubble.height)..(bubble.bottom + bubble.height)
        return compose.onAllNodes(hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.right <= bubble.left && it.value.boundsInRoot.center.y in row }.maxByOrNull { it.value.boundsInRoot.right }?.index
    }

    /** Sends [text] while the chat service refuses it and opens the options of the message, now marked unsent. */
    private fun sendUnsent(text: String) {
        TestApp.stub.refuseChatMessages(true)
        walk.type(text)
        walk.clickSend()
        walk.waitTicking(text)
        walk.until(what = { walk.screen() }) { markOf(text) != null }
        compose.onAllNodes(hasClickAction(), useUnmergedTree = true)[markOf(text)!!].performClick()
        walk.idle()
        walk.waitFor("Resend message")
        TestApp.stub.refuseChatMessages(false)
    }

    private fun kept(text: String) = TestApp.stub.backend.chats.values.flatten().any { ((it["message"] as? Map<*, *>)?.get("message") as? Map<*, *>)?.get("text") == text }

    @Test
    fun resendsAndDeletes() {
        walk.openSupportChat()
        walk.waitFor("Pick a question")
        sendUnsent("First try")
        assertFalse(kept("First try"))
        walk.click("Resend message")
        walk.waitTicking("We got your message «First try»")
        assertTrue(kept("First try"))
        assertNull(markOf("First try"))
        sendUnsent("Second try")
        walk.click("Delete message")
        walk.until(what = { walk.screen() }) { !walk.shows("Second try") }
        assertFalse(kept("Second try"))
        // opened again, the chat reads the unsent messages it stored: the deleted one is gone there too
        walk.scenario!!.onActivity { @Suppress("DEPRECATION") it.onBackPressed() }
        walk.waitFor("Chat with support")
        walk.click("Chat with support")
        walk.waitTicking("We got your message «First try»")
        assertFalse(walk.shows("Second try"))
    }
}
