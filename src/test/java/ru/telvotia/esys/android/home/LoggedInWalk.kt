package ru.telvotia.esys.android.home

import androidx.activity.ComponentActivity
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
}
