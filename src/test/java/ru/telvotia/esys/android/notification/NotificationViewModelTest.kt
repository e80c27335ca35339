package ru.telvotia.esys.android.notification

import android.os.Looper
import app.logger.LoggerHolder
import app.notification.model.Notification2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.common.app.AppContext
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.TestApp

/** The notifications screen from its view model, against the stand-in server: the list, marking one read. */
@RunWith(RobolectricTestRunner::class)
class NotificationViewModelTest {
    @Before
    fun start() {
        TestApp.start()
        AppContext.initContext(RuntimeEnvironment.getApplication())
        TestApp.login()
    }

    /** Both cases mark "Spring offer" read on the stand-in, which lives as long as the class. */
    @After
    fun unread() = synchronized(TestApp.stub.backend) { TestApp.stub.backend.notifications.first { it["title"] == "Spring offer" }["read_at"] = null }

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The titles shown, "|" for each header (new ones, then old ones). */
    private fun NotificationViewModel.shown() =
        (udfReducer.stateFlow.value.notificationsState as? UiListState.Success)?.data
            ?.map { if (it is Notification2) it.title else "|" }?.joinToString()

    @Test
    fun listsUnreadThenReadAndMarksOneRead() {
        val viewModel = NotificationViewModel(UdfViewModelData(UdfStateHolder(NotificationState()), IdGenerator()))
        await("no list") { viewModel.shown() != null }
        // The unread page comes first; read pages follow on loading more.
        assertEquals("|, Spring offer, Balance topped up", viewModel.shown())
        assertEquals(2, LoggerHolder.notificationStore.count.value)

        val first = (viewModel.udfReducer.stateFlow.value.notificationsState as UiListState.Success).data[1] as Notification2
        viewModel.onMarkNotificationAsRead(first.id)
        // The row asks for the list update once its exit animation is over, after the answer came.
        await("not marked read") { LoggerHolder.notificationStore.count.value == 1 }
        viewModel.updateNotificationsState(first.id)
        await("not moved to the read ones") { viewModel.shown() != "|, Spring offer, Balance topped up" }
        assertEquals("|, Balance topped up, |, Spring offer", viewModel.shown())
    }

    @Test
    fun updatingTheListWhileTheMarkIsStillSentWaitsForIt() {
        val viewModel = NotificationViewModel(UdfViewModelData(UdfStateHolder(NotificationState()), IdGenerator()))
        await("no list") { viewModel.shown() != null }

        val first = (viewModel.udfReducer.stateFlow.value.notificationsState as UiListState.Success).data[1] as Notification2
        viewModel.onMarkNotificationAsRead(first.id)
        viewModel.updateNotificationsState(first.id)
        await("not moved to the read ones") { viewModel.shown() != "|, Spring offer, Balance topped up" }
        assertEquals("|, Balance topped up, |, Spring offer", viewModel.shown())
    }
}
