package ru.telvotia.esys.android.chat

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToIndex
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvotia.esys.android.MainActivity
import serializers.TestApp
import serializers.UiWalk

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun chatsWithSupport() {
        val walk = loggedIn(compose)
        walk.start(MainActivity::class.java)
        walk.click("Support")
        walk.click("Chat with support")
        walk.waitFor("Pick a question")
        println(walk.screen())
        walk.click("Slow internet")
        walk.waitFor("Operator is typing", 5000)
        walk.waitTicking("We got your message «My internet is slow»")
        println(walk.screen())
        walk.type("Hello")
        walk.clickSend()
        walk.waitTicking("We got your message «Hello»")
        println(walk.screen())
    }
}
