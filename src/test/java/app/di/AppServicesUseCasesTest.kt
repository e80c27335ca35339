/*
 * Drives several app use cases through their DI holders and modules after a fresh `TestApp` start
 * and login. Each test calls `execute()` and either unwraps the `Success` data through `ok` and
 * checks it is non-empty, or only checks that the result is a `Success`. The settings test reads
 * notification settings, switches one off, and checks the returned list.
 */
package app.di

import app.chat.di.ChatRepositoryDependencies
import app.di2.RepositoryModule
import app.model.NotificationType
import app.model.PaginationRequest
import app.services.di.ServicesModule
import bannerdi.BannersDependencies
import data.flow.Success
import kotlinx.coroutines.runBlocking
import model.FeedbackRequest
import model.FeedbackTopic
import model.NotificationSetting
import office.di.OfficeDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import serializers.TestApp

/** Home, promos, contracts, settings, feedback and offices through their DI holders, against the stand-in server. */
class AppServicesUseCasesTest {
    @Before
    fun start() {
        // Start comes before login because login goes through the started app.
        TestApp.start()
        TestApp.login()
    }

    /**
     * A `Failure` result makes this cast throw a ClassCastException, which fails the test.
     */
    private fun <T> ok(result: data.flow.Result<out T>) = (result as Success).data

    @Test
    fun homeScreenBannerServicesAndPromos() = runBlocking {
        assertTrue(ok(BannersDependencies.bannerRepoHolder.loadBanners().execute()).isNotEmpty())
        assertTrue(ok(ServicesModule.servicesHolder().execute()).isNotEmpty())
        // The chat page is only checked for success, not for content.
        assertTrue(app.chat.di.ChatModule.repositoryHolder(PaginationRequest(1)).execute() is Success)
    }

    @Test
    fun feedbackTopicsAndSending() = runBlocking {
        // `first()` throws if no topics come back, so an empty list fails here rather than later.
        val topic = ok(FeedbackDelegates.getTopicsUseCase().execute()).first()
        val sent = FeedbackDelegates.sendFeedbackUseCase(FeedbackRequest(topic as FeedbackTopic, "ivan@example.com", "Hello", 1L, app.phone.PhoneNumber("9001234567"))).execute()
        assertTrue(sent is Success)
    }

    @Test
    fun notificationSettingsAreReadAndSwitched() = runBlocking {
        // The current settings are read first, to show the list exists before anything is
        // switched.
        val before = ok(RepositoryModule.notificationSettingsUseCase().execute()) as List<*>
        assertTrue(before.isNotEmpty())
        // The setter returns the whole updated list. `single` fails if `NEW_PROMO` is missing or
        // listed twice.
        @Suppress("UNCHECKED_CAST") val after = ok(RepositoryModule.setNotificationSettingUseCase(NotificationSetting(NotificationType.NEW_PROMO, false)).execute()) as List<NotificationSetting>
        assertEquals(false, after.single { it.notificationType == NotificationType.NEW_PROMO }.isActive)
    }

    @Test
    fun contractsAndOffices() = runBlocking {
        // Contracts are requested for account 1001.
        assertTrue(ok(ChatRepositoryDependencies.getContractsUseCase(1001L).execute()).isNotEmpty())
        assertTrue(ok(OfficeDependencies.getOfficeListUseCase.getList().execute()).isNotEmpty())
    }
}
