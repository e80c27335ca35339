package ru.telvotia.esys.android.chat

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import app.chat2.ChatRepository
import app.chat3.ChatModule
import ru.telvotia.esys.android.MainActivity
import ru.telvotia.esys.android.socketIo.WebSocket
import serializers.TestApp
import serializers.UiWalk

/**
 * Logs in on the stand-in and points the chat's socket at it: App built the socket before the test
 * started the stand-in and set the backend property, so the socket the chat holds is built again.
 */
fun loggedIn(compose: ComposeTestRule): UiWalk {
    TestApp.start()
    TestApp.login()
    ((ChatModule.chatRepo as ChatRepository).socketService as WebSocket).build()
    return UiWalk(compose)
}

/** Starts MainActivity and goes by the support tab to the chat with support. */
fun UiWalk.openSupportChat() {
    start(MainActivity::class.java)
    waitFor("Support")
    click("Support")
    waitFor("Chat with support")
    click("Chat with support")
}

/** A touch on the [offset]-th clickable node after the text field (1: the icon beside it), or before it with a negative [offset]. */
fun UiWalk.clickBesideField(offset: Int) {
    val clickables = rule.onAllNodes(hasClickAction(), useUnmergedTree = true)
    val field = clickables.fetchSemanticsNodes().indexOfFirst { SemanticsActions.SetText in it.config }
    clickables[field + offset].performClick()
    idle()
}

/** The chat's send icon, right of its field. */
fun UiWalk.clickSend() = clickBesideField(1)

/**
 * Idles until [text] shows, the compose clock moving on too: the chat scrolls to a new message
 * after a delay in the screen's scope, which runs on that clock (UiWalk.idle leaves it where it is
 * once no frame is pending).
 */
fun UiWalk.waitTicking(text: String, ms: Long = 10_000) {
    val end = System.currentTimeMillis() + ms
    while (!shows(text)) {
        check(System.currentTimeMillis() < end) { "'$text' never showed:\n${screen()}" }
        rule.mainClock.advanceTimeBy(100)
        idle(100)
    }
}
