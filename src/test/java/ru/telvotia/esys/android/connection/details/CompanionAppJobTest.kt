/*
 * Opens connection 1002's additional services and taps the guard app button twice, reading each
 * started intent from the shadow application. At first no guard package is known to the package
 * manager, so the tap is expected to open the store page. The shadow package manager is then given
 * a launcher activity for that package, and the same tap is expected to start it.
 */
package ru.telvotia.esys.android.connection.details

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvotia.esys.android.MainActivity

/** The guard service of connection 1002 opens the Orion guard app: its store page while it is missing, the app once installed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CompanionAppJobTest : LoggedInConnectionTest() {

    private fun tapGuard(): Intent {
        walk.click("Go to the Orion guard app to use it")
        // Takes the next intent the app started; !! fails the test if the tap started nothing.
        return shadowOf(walk.app).nextStartedActivity!!
    }

    @Test
    fun guardButtonOpensItsApp() {
        walk.start(MainActivity::class.java)
        walk.waitFor("Open connection")
        walk.click("Open connection")
        walk.waitFor("petrov-home")
        // The login at the top opens the connection list, where petrov-dacha is connection 1002.
        walk.click("petrov-home")
        walk.waitFor("petrov-dacha")
        walk.click("petrov-dacha")
        walk.waitFor("02:00:00:03:EA:01")
        // The guard button sits among the additional services.
        walk.click("Additional services short")
        walk.waitFor("Go to the Orion guard app to use it")

        val store = tapGuard()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=ru.telvotia.guard.android"), store.data)

        // The component registered as the guard package's launcher entry.
        val main = ComponentName("ru.telvotia.guard.android", "ru.telvotia.guard.android.MainActivity")
        shadowOf(walk.app.packageManager).run {
            addActivityIfNotPresent(main)
            // The MAIN action with the LAUNCHER category makes the activity findable as the
            // package's launch target.
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val app = tapGuard()
        assertEquals(main, app.component)
        // Only the NEW_TASK bit is checked; other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, app.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
