package ru.telvotia.esys.android.user.profile

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performTextClearance
import ru.telvotia.esys.android.MainActivity
import serializers.TestApp
import serializers.UiWalk

/** The tests' way in: logged in as the stand-in's subscriber, MainActivity, the profile tab by touch. */
object ProfileTab {
    fun open(rule: ComposeTestRule): UiWalk {
        TestApp.start()
        TestApp.login()
        return UiWalk(rule).apply {
            start(MainActivity::class.java)
            // the app keeps its screens between starts: back out to the tabs
            repeat(4) { if (!shows("Profile")) { scenario!!.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }; idle() } }
            waitFor("Profile")
            click("Profile", exact = true)
            waitFor("+7 (900) 123 45 67")
        }
    }

    /** Clears the [field]-th edit field and types [text] into it. */
    fun UiWalk.retype(text: String, field: Int) {
        rule.onAllNodes(hasSetTextAction(), useUnmergedTree = true)[field].performTextClearance()
        type(text, field)
    }
}
