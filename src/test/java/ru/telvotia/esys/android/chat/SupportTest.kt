package ru.telvotia.esys.android.chat

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the support tab: the chat with support. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk by lazy { loggedIn(compose) }

    @After
    fun close() = walk.scenario?.close() ?: Unit

    @Test
    fun chatsWithSupport() {
        walk.openSupportChat()
        // the history from the stand-in, ending on the bot's keyboard
        walk.waitFor("Pick a question")
        walk.waitFor("No outages at your address")
        walk.click("Slow internet")
        walk.waitFor("Operator is typing", 5000)
        walk.waitTicking("We got your message «My internet is slow»")
        walk.type("Hello")
        walk.clickSend()
        walk.waitTicking("We got your message «Hello»")
        // back to the support tab, where the app's next start finds its screens
        walk.scenario!!.onActivity { @Suppress("DEPRECATION") it.onBackPressed() }
        walk.waitFor("Write to developers")
    }
}
