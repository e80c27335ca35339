/*
 * Checks HomeViewModel against TestApp's stub, which is started and logged in before each test.
 * The view model is built over a UdfStateHolder holding account 11. await polls until stories,
 * banners and services have all loaded. The test then marks story 61 viewed and waits until the
 * first story reports it.
 */
package ru.telvotia.esys.android.home

import android.os.Looper
import app.account.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.TestApp

/** The home screen: stories, one banner and the services load on start; viewing a story marks it viewed. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @Before
    fun start() {
        TestApp.start()
        TestApp.login()
    }

    /**
     * Runs main-thread work with 10 ms sleeps until done holds. After 10 s it fails with the
     * current state in the message.
     */
    private fun await(holder: UdfStateHolder<HomeState>, done: (HomeState) -> Boolean): HomeState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(holder.state)) {
            assertTrue("home never got there: ${holder.state}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return holder.state
    }

    @Test
    fun sectionsLoadAndAViewedStoryIsMarked() {
        // Account id 11 matches the account that the stub serves for the logged-in user.
        val account = Account(11L, 1L, 420.0, 0.0, 0L, "Home", true, arrayListOf(), 0.0, null)
        val holder = UdfStateHolder(HomeState(currentAccount = account))
        val viewModel = HomeViewModel(UdfViewModelData(holder, IdGenerator()))
        // The three sections load separately, so the wait is for all of them to succeed.
        val loaded = await(holder) { it.storiesState.isSuccess && it.bannersState.isSuccess && it.servicesItems.isSuccess }
        // Stories 61 and 62 are expected, in that order.
        assertEquals(listOf(61L, 62L), loaded.storiesState.extract().map { it.storyId })
        assertEquals(1, loaded.bannersState.extract().size)
        assertEquals(listOf("Guard", "Intercom"), loaded.servicesItems.extract().map { it.title })

        viewModel.onViewStory(61L)
        val viewed = await(holder) { it.storiesState.extract().first().isViewed }
        // Only the first story, 61, changes to viewed.
        assertEquals(listOf(true, false), viewed.storiesState.extract().map { it.isViewed })
    }
}
