/*
 * Decodes and encodes chat socket payloads with a Json configured as in the test and checks which
 * class each payload becomes. The event helper decodes through ChatEvent, which yields answers or
 * sent-message confirmations. The message helper decodes through MessageDataApiDto, whose subclass
 * follows the type key, and a type it does not know becomes UnknownMessageDataApiDto.
 */
package chat.dto2

import app.serialization.polymorphic.KeyboardMessageDataApiDto
import app.serialization.polymorphic.LocationMessageDataApiDto
import app.serialization.polymorphic.MessageDataApiDto
import app.serialization.polymorphic.MultimediaMessageDataApiDto
import app.serialization.polymorphic.RateMessageDataApiDto
import app.serialization.polymorphic.SpecialTypeMessageDataApiDto
import app.serialization.polymorphic.TextMessageDataApiDto
import app.serialization.polymorphic.UnknownMessageDataApiDto
import chat.dto.KeyboardKeyApiDto
import chat.dto.UserSenderApiDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Socket chat payloads through the chat client's Json (ClientConfigurator id 1). */
class ChatEventSerializationTest {
    /**
     * explicitNulls = false lets missing nullable keys decode as null and leaves null properties
     * out when encoding, which the last test relies on.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
        encodeDefaults = true
        explicitNulls = false
    }

    private fun event(data: String) = json.decodeFromString(ChatEvent.Companion.serializer(), data)

    private fun message(data: String) = json.decodeFromString(MessageDataApiDto.Companion.serializer(), data)

    @Test
    fun answerConfirmationAndErrorEventsDecode() {
        // This event has from_user false, a recipient and is_bot, and it decodes as an answer. Its
        // sender has no photo key, which reads as null.
        val answer = event(
            """{"id":7,"message":{"sender":{"name":"Operator"},"recipient":{"id":5},"message":{"id":"m1","type":"text","text":"Hello"}},
               "user_id":5,"from_user":false,"created_at":1700000000,"type":"message","is_bot":true}""",
        ) as ChatMessageResponseAnswerApiDto
        assertEquals("Operator", answer.message.sender.name)
        assertEquals(null, answer.message.sender.photo)
        assertEquals(5L, answer.message.recipient.id)
        // The inner message is compared with a constructed TextMessageDataApiDto, so this relies
        // on that class having value equality over id, type and text.
        assertEquals(TextMessageDataApiDto("m1", "text", "Hello"), answer.message.message)
        assertTrue(answer.isBot)

        // Typing and the other service events come as answers; their type is kept.
        val typing = event("""{"id":8,"message":{"sender":{"name":"Operator"},"recipient":{"id":5},"message":{"id":"t","type":"typing"}},"user_id":5,"from_user":false,"created_at":1,"type":"typing","is_bot":false}""")
        assertEquals("typing", (typing as ChatMessageResponseAnswerApiDto).type)

        // This event has from_user true and no recipient, and it decodes as
        // SentChatMessageResponseApiDto; the sender id here is the string "5".
        val confirmed = event(
            """{"id":9,"message":{"sender":{"id":"5","name":"Ivan"},"message":{"id":"u1","type":"text","text":"Hi"}},
               "user_id":5,"from_user":true,"created_at":1700000001,"type":"message"}""",
        ) as SentChatMessageResponseApiDto
        assertEquals("Ivan", confirmed.message.sender.name)
        assertEquals(TextMessageDataApiDto("u1", "text", "Hi"), confirmed.message.message)

        // Error frames use their own serializer rather than ChatEvent, and http_error_code decodes
        // as a Long, hence 422L.
        val error = json.decodeFromString(ChatMessageErrorApiDto.Companion.serializer(), """{"uuid":"u1","http_error_code":422}""")
        assertEquals("u1", error.uuid)
        assertEquals(422L, error.httpErrorCode)
    }

    @Test
    fun messageClassIsPickedByType() {
        // photo and video_file both select MultimediaMessageDataApiDto, so several type values
        // share one class.
        assertTrue(message("""{"id":"1","type":"photo","file":"f","file_name":"a.jpg","file_size":10}""") is MultimediaMessageDataApiDto)
        assertTrue(message("""{"id":"1","type":"video_file","file":"f","file_name":"a.mp4","duration":3,"file_size":10}""") is MultimediaMessageDataApiDto)
        val keyboard = message("""{"id":"1","type":"keyboard","title":"Pick","text":"t","multiple":false,"keyboard":[{"id":"k","text":"Yes"}]}""")
        assertEquals("Yes", ((keyboard as KeyboardMessageDataApiDto).keyboard.single() as KeyboardKeyApiDto).text)
        // The delta 0.0 requires an exact Double match for latitude 55.7.
        assertEquals(55.7, (message("""{"id":"1","type":"location","longitude":37.6,"latitude":55.7}""") as LocationMessageDataApiDto).latitude, 0.0)
        assertEquals(5, (message("""{"id":"1","type":"rate","rate":5}""") as RateMessageDataApiDto).rate)
        // joined selects SpecialTypeMessageDataApiDto and needs no keys beyond id and type.
        assertTrue(message("""{"id":"1","type":"joined"}""") is SpecialTypeMessageDataApiDto)
        // A type the enum does not know reads as the unknown message.
        assertEquals("poll", (message("""{"id":"1","type":"poll"}""") as UnknownMessageDataApiDto).type)
    }

    @Test
    fun sentMessageEncodesForTheSocket() {
        // Of the seven sender arguments, only the id, the name and the phone in fifth position are
        // non-null.
        val sent = SentMessageApiDto(
            UserSenderApiDto("5", "Ivan", null, null, "+79990000000", null, null),
            TextMessageDataApiDto("u1", "text", "Hi"),
        )
        // Comparing parsed JsonElements instead of strings makes the checks independent of key
        // order.
        val encoded = json.parseToJsonElement(json.encodeToString(SentMessageApiDto.Companion.serializer(), sent)).jsonObject
        // Null sender fields are left out (explicitNulls = false); the message carries its own type.
        assertEquals(json.parseToJsonElement("""{"id":"5","name":"Ivan","phone":"+79990000000"}"""), encoded["sender"])
        assertEquals(json.parseToJsonElement("""{"id":"u1","type":"text","text":"Hi"}"""), encoded["message"])
        assertFalse((encoded["sender"] as JsonObject).containsKey("photo"))
    }
}
