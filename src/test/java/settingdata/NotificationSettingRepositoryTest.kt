/*
 * Runs NotificationSettingRepository under Robolectric against StubSession's api and mapper, and
 * closes the session after each test. The test reads the settings, switches LOW_BALANCE off, and
 * checks that the returned list changed that entry and still has the same length.
 */
package settingdata

import app.model.NotificationType
import data.flow.Success
import kotlinx.coroutines.runBlocking
import model.NotificationSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.StubSession

/** Settings: the types come back by name and switching one off is kept. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingRepositoryTest {
    private val session = StubSession()
    private val repository = NotificationSettingRepository(session.api, session.mapper, NotificationSettingMapper())

    @After
    fun stop() = session.close()

    @Test
    fun settingIsSwitchedOff() = runBlocking {
        val settings = (repository.getNotificationSettings() as Success).data
        // The server starts with LOW_BALANCE switched on.
        assertEquals(NotificationSetting(NotificationType.LOW_BALANCE, true), settings.first { it.notificationType == NotificationType.LOW_BALANCE })
        val after = (repository.setNotificationSetting(NotificationSetting(NotificationType.LOW_BALANCE, false)) as Success).data
        assertEquals(false, after.first { it.notificationType == NotificationType.LOW_BALANCE }.isActive)
        assertEquals(settings.size, after.size)
    }
}
