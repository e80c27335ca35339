/*
 * Logs in through LoggedInWalk and opens a service from home's list by its title. It waits for the
 * service's details, then checks the activity that "Open app" starts.
 */
package ru.telvotia.esys.android.service.details

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.home.LoggedInWalk
import serializers.UiWalk

/** A home service's details: from home's services list to its store page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ServiceDetailsJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val walk = UiWalk(compose)
    private val user = LoggedInWalk(walk)

    @After
    fun close() = user.close()

    @Test
    fun aServiceFromTheCarouselShowsItsDetailsAndOpensItsStorePage() {
        user.home()
        walk.waitFor("Guard in your phone")
        walk.click("Guard in your phone")
        walk.waitFor("Guard for your home, in the app.")
        // Drains the activities the shadow application already recorded, so the next one read is
        // the one started by the click.
        while (shadowOf(walk.app).nextStartedActivity != null) Unit
        walk.click("Open app")
        val started = shadowOf(walk.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The store page opens as an ACTION_VIEW intent on the Play Store URL for the guard app's
        // package.
        assertEquals("https://play.google.com/store/apps/details?id=ru.telvotia.guard.android", started.dataString)
    }
}
