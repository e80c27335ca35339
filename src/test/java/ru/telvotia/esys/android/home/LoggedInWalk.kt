package ru.telvotia.esys.android.home

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.MainActivity
import ru.telvotia.esys.android.common.deeplink.DeeplinkLocator
import ru.telvotia.esys.stubs.Backend
import serializers.TestApp
import serializers.UiWalk

/** The walks of the home, payment and statement jobs: logged in, from MainActivity's home. */
class LoggedInWalk(val walk: UiWalk) {
    val backend: Backend get() = TestApp.stub.backend

    fun account(id: Long) = backend.subscribers.flatMap { it.accounts }.first { it["id"] == id }

    fun home() {
        TestApp.start()
        TestApp.login()
        walk.start(MainActivity::class.java)
        walk.waitFor("Balance:")
    }

    fun back() {
        walk.scenario!!.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        walk.idle()
    }

    /** Idles until [done] holds (a change on the stand-in), or fails after [ms]. */
    fun until(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            check(System.currentTimeMillis() < end) { "never came:\n${walk.screen()}" }
            walk.idle(100)
        }
    }

    /** The app's one DeeplinkLocator replays its last four links to the next MainActivity: leaves them on home. */
    fun close() {
        if (walk.scenario != null) repeat(4) { DeeplinkLocator.setDeeplink("esys-mobile://home"); walk.idle(100) }
        walk.scenario?.close()
    }

    /** The key right of the keypad's '0': the backspace. */
    fun backspace() {
        val zero = walk.rule.onAllNodesWithText("0", useUnmergedTree = true).fetchSemanticsNodes()
            .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "0" }.maxOf { it.boundsInRoot.bottom }.let { bottom ->
                walk.rule.onAllNodesWithText("0", useUnmergedTree = true).fetchSemanticsNodes().first { it.boundsInRoot.bottom == bottom }.boundsInRoot }
        val keys = walk.rule.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val row = keys.fetchSemanticsNodes().withIndex().filter { zero.center.y in it.value.boundsInRoot.top..it.value.boundsInRoot.bottom }
        check(row.isNotEmpty()) { "no key beside $zero" }
        keys[row.maxBy { it.value.boundsInRoot.left }.index].performClick()
        walk.idle()
    }

    /** The payment page the app opened (in the host a WebView loads nothing). */
    fun webView(): WebView {
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var found: WebView? = null
        walk.scenario!!.onActivity { found = find(it.window.decorView) }
        return found!!
    }

    /** The bank's part: the page at [url] is opened as a browser would (the stand-in pays); returns where it redirects. */
    fun openPage(url: String): String = (URL(url).openConnection() as HttpURLConnection).run {
        instanceFollowRedirects = false
        check(responseCode in 300..399) { "no redirect: $responseCode" }
        getHeaderField("Location")
    }

    /** Hands a link the page goes to over to the page's client, as a browser does; true where the app takes it. */
    fun follow(view: WebView, link: String): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        var taken = false
        walk.scenario!!.onActivity { taken = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request) }
        walk.idle()
        return taken
    }

    /** Pulls home down: it loads the accounts anew. */
    fun refreshHome() {
        walk.waitFor("Balance:")
        walk.rule.onAllNodes(isRoot())[0].performTouchInput { swipeDown(startY = height * 0.3f, endY = height * 0.9f) }
        walk.idle(1_000)
    }
}
