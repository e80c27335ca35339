package ru.telvotia.esys.android.promos

import android.content.Intent
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import serializers.TestApp
import serializers.UiWalk

/** From the link esys-mobile://promos: the list, its next page on scrolling, one promo's details with its content. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PromosJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk by lazy { UiWalk(compose) }

    @After
    fun close() = walk.scenario?.close() ?: Unit

    @Test
    fun promos() {
        TestApp.start()
        TestApp.login()
        // 25 promos on the stand-in: the list asks for 20 a page
        val promos = TestApp.stub.backend.promos
        (1..23).forEach { n -> promos += LinkedHashMap(promos[1]).apply { put("id", 100L + n); put("subtitle", "Offer $n"); put("description", "Offer $n in short") } }
        walk.launch(Intent().setClassName(walk.app, "ru.telvotia.esys.android.DeepLinkActivity").putExtra("extra_deep_link", "esys-mobile://promos"))
        walk.next()
        walk.next()
        walk.waitFor("For a month")
        walk.waitFor("Connect Zaltarex Cinema and watch a month free")
        // the last five come with the second page, asked for on scrolling to the end of the first
        walk.until(30_000, { walk.screen() }) {
            walk.shows("Offer 23").also { if (!it) compose.onAllNodes(isRoot())[0].performTouchInput { swipeUp(height * 0.7f, height * 0.2f) } }
        }
        walk.click("Offer 23")
        walk.waitFor("Your friend connects, you both get a month free.")
        walk.waitFor("Forever")
        // the details in place of the list
        assertFalse(walk.shows("Offer 23 in short"))
    }
}
