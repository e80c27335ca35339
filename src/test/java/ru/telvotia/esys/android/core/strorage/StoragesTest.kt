/*
 * Checks that values written through one storage instance are read back through fresh instances
 * built on the Robolectric application. The prefs and temporal storages are tested together for
 * separation and for clearing. The security storage needs AppContext.initContext and
 * PlatformInitializer.initialize before it is built. That test checks the PIN, the stored values
 * and the raw "main_storage" preferences.
 */
package ru.telvotia.esys.android.core.strorage

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import initialization.PlatformInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvotia.esys.android.common.app.AppContext

/** The three storages as App builds them keep what they are given across new instances. */
@RunWith(RobolectricTestRunner::class)
class StoragesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun prefsAndTemporalKeepValuesApartUntilCleared() {
        // A String, a Long and a Boolean, written through one instance that is then dropped.
        AndroidPrefsStorage(app).apply { set("user_agent", "ua"); set("n", 5L); set("b", true) }
        AndroidTemporalStorage(app).set("cache", 9L)

        val prefs = AndroidPrefsStorage(app)
        val temporal = AndroidTemporalStorage(app)
        assertEquals("ua", prefs.get("user_agent", ""))
        assertEquals(5L, prefs.get("n", 0L))
        assertTrue(prefs.get("b", false))
        assertEquals(9L, temporal.get("cache", 0L))
        // The temporal storage does not see the prefs key "n", so the default 0 comes back.
        assertEquals(0L, temporal.get("n", 0L))

        // Clearing the temporal storage leaves the prefs value in place.
        temporal.clearAll()
        assertEquals(0L, AndroidTemporalStorage(app).get("cache", 0L))
        assertEquals("ua", AndroidPrefsStorage(app).get("user_agent", ""))
    }

    @Test
    fun securityStorageChecksThePinAndKeepsValuesSealed() {
        // Both initialisations come before the security storage is constructed.
        AppContext.initContext(app)
        PlatformInitializer.initialize()
        val storage = AndroidSecurityStorage(app)
        // Before any PIN is set, none exists.
        assertFalse(storage.checkPinCodeExist())
        storage.setPinCode("1234")
        storage.set("access_token", "secret-token")
        storage.set("expires", 42L)

        val reopened = AndroidSecurityStorage(app)
        assertTrue(reopened.checkPinCodeExist())
        // A wrong PIN is rejected and the stored one accepted.
        assertFalse(reopened.checkPinCode("0000"))
        assertTrue(reopened.checkPinCode("1234"))
        assertEquals("secret-token", reopened.get("access_token", ""))
        assertEquals(42L, reopened.get("expires", 0L))
        // Joins every raw value of the "main_storage" preferences file. The token's plain text
        // must not be among them.
        val raw = app.getSharedPreferences("main_storage", Context.MODE_PRIVATE).all.values.joinToString()
        assertFalse(raw.contains("secret-token"))

        reopened.clearAll()
        // clearAll also removes the PIN.
        assertFalse(AndroidSecurityStorage(app).checkPinCodeExist())
    }
}
