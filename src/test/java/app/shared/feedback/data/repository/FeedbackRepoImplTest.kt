/*
 * Runs FeedbackRepoImpl against a StubSession. It loads the topics, sends feedback with the first
 * topic and a phone, and then reads the request the server recorded. The session logs in when the
 * class is constructed, and it is closed after each test.
 */
package app.shared.feedback.data.repository

import app.phone.PhoneNumber
import app.phone.PhoneNumberExtension
import app.shared.feedback.data.mapper.FeedbackTopicMapper
import data.flow.Success
import kotlinx.coroutines.runBlocking
import model.FeedbackRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.StubSession

/** Feedback: the topics are loaded and a message reaches the server with its topic and phone. */
@RunWith(RobolectricTestRunner::class)
class FeedbackRepoImplTest {
    private val session = StubSession()
    private val repository = FeedbackRepoImpl(FeedbackTopicMapper(), session.api, session.mapper)

    @After
    fun stop() = session.close()

    @Test
    fun topicIsPickedAndFeedbackSent() = runBlocking {
        // The first topic from the server is kept so its id can be compared with the one recorded.
        val topic = (repository.loadTopics() as Success).data.first()
        val phone = PhoneNumber(PhoneNumberExtension.RUSSIA, "9001234567")
        assertEquals(Success("Thank you for the feedback"), repository.sendFeedback(FeedbackRequest(topic, "a@b.ru", "Hello", 5, phone)))
        val sent = session.stub.backend.feedback.single()
        assertEquals(topic.id, (sent["topic"] as Map<*, *>)["id"])
        // PhoneNumberExtension.RUSSIA goes out as the string +7 next to the bare number.
        assertEquals(mapOf("extension" to "+7", "phone_number" to "9001234567"), sent["phone"])
        assertEquals("android", sent["operation_system"])
    }
}
