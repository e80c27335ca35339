package serializers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user's walk through the screens of the tests: lets the app run, touches and types by text, reads the screen. */
class UiWalk(val rule: ComposeTestRule) {
    var scenario: ActivityScenario<out Activity>? = null
    val app get() = RuntimeEnvironment.getApplication()

    /** Lets the app run for [ms] of real time (the main looper and its clock move on; network calls answer). */
    fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        rule.waitForIdle()
    }

    /** Idles until [text] shows (substring), or fails after [ms]. */
    fun waitFor(text: String, ms: Long = 10_000) = until(ms, { "'$text' never showed:\n${screen()}" }) { shows(text) }

    /** Idles until [condition] holds, or fails after [ms] with [what]. */
    fun until(ms: Long = 10_000, what: () -> String = { "timed out" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!condition()) {
            check(System.currentTimeMillis() < end, what)
            idle(100)
        }
    }

    fun shows(text: String) = rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    fun launch(intent: Intent) {
        scenario?.close()
        scenario = ActivityScenario.launch<Activity>(intent)
        idle()
    }

    fun start(activity: Class<out Activity>) = launch(Intent(app, activity))

    /** Opens DeepLinkActivity with a VIEW uri, as a link from outside the app does. */
    fun link(url: String) = launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName(app, "ru.telvotia.esys.android.DeepLinkActivity"))

    /** Launches the activity the app started last; returns its intent. */
    fun next(): Intent = shadowOf(app).nextStartedActivity!!.also { launch(it) }

    /** A real touch on the [index]-th node whose text contains (or, with [exact], equals) [text]. */
    fun click(text: String, index: Int = 0, exact: Boolean = false) {
        rule.onAllNodesWithText(text, substring = !exact, useUnmergedTree = true)[index].performClick()
        idle()
    }

    fun type(text: String, field: Int = 0) {
        rule.onAllNodes(hasSetTextAction(), useUnmergedTree = true)[field].performTextInput(text)
        idle()
    }

    /** Every window's text, edit fields and descriptions, one node a line. */
    fun screen(): String {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode, depth: Int) {
            val c = n.config
            val parts = listOfNotNull(
                c.getOrNull(SemanticsProperties.Text)?.joinToString("|") { it.text }?.let { "'$it'" },
                c.getOrNull(SemanticsProperties.EditableText)?.text?.let { "edit='$it'" },
                c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("|")?.let { "desc='$it'" })
            if (parts.isNotEmpty()) out += "  ".repeat(depth.coerceAtMost(12)) + parts.joinToString(" ")
            n.children.forEach { walk(it, depth + 1) }
        }
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it, 0) }
        return out.joinToString("\n")
    }
}
