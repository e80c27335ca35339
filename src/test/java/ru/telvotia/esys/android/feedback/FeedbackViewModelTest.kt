/*
 * Sends feedback through FeedbackViewModel against TestApp's stub. The test first publishes a user
 * profile whose contact holds a phone number. Building the view model is the only step the test
 * takes before topics load. The first loaded topic, an email and a message are then sent, and the
 * body recorded by the stub backend is checked. waitFor paces both waits.
 */
package ru.telvotia.esys.android.feedback

import android.os.Looper
import app.phone.PhoneNumber
import app.phone.PhoneNumberExtension
import app.profile.di.ProfileServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.model.Contact
import profile.model.UserProfile
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.TestApp

/** Feedback from the screen's view model: topics load, the message reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    /**
     * Polls done with 10 ms sleeps, running main-thread work each time. After 10 s it fails with
     * what as the message.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun feedbackIsSentWithTheUsersPhoneAndEndsInSuccess() {
        TestApp.start()
        TestApp.login()
        val phone = PhoneNumber(PhoneNumberExtension.RUSSIA, "9001234567")
        // This profile carries the phone number that the sent body is expected to hold below.
        ProfileServices.observeCurrentUserProfileUseCase.profileState.value =
            UserProfile(1, 5, 0, false, "Ivan", null, null, emptyList(), emptyList(), Contact(1, 5, phone, false, true, false), null)
        val holder = UdfStateHolder(FeedbackScreenState())
        val viewModel = FeedbackViewModel(UdfViewModelData(holder, IdGenerator()))
        // The test takes no step to load topics after building the view model, so the loading
        // starts on construction.
        waitFor("no topics") { holder.state.topicsState is UiState.Success }
        val topic = holder.state.topicsState.tryExtract()!!.first()

        viewModel.sendFeedback(topic, "a@b.ru", "Hello")
        waitFor("no answer to the feedback") { holder.state.feedbackState is UiState.Success }
        // A single event is expected, with type -1.
        assertEquals(-1, holder.events.replayCache.single().event.type)
        val sent = TestApp.stub.backend.feedback.last()
        assertEquals("Hello", sent["message"])
        // The topic is sent as a nested map, and its id must match.
        assertEquals(topic.id, (sent["topic"] as Map<*, *>)["id"])
        // The phone is sent split into the extension "+7" and the ten digits.
        assertEquals(mapOf("extension" to "+7", "phone_number" to "9001234567"), sent["phone"])
    }
}
