/*
 * Decodes socket and history chat events with a lenient `Json`, then maps them through
 * `ChatMessageMapper.fromApiDto`. `from_user` decides the result class: false gives an answer and
 * true gives a sent message. The tests then push both results through `toDbDto` and back with
 * `fromDbDto` and compare. The mapper is built from two `AccountDtoMapper`s, both sharing
 * `messages`.
 */
package app.holder2

import android.support.v4.media.d_2
import app.chat.message.ChatMessageResponse
import app.chat.message.ChatMessageResponseAnswer
import app.chat.message.ChatMessageResponseSent
import app.message.TextMessageData
import app.scope.AccountDtoMapper
import app.scope.CompositeScope
import chat.MessageType
import chat.dto2.ChatEvent
import dates.DateFormatter
import factory.ObjectFactory
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** Chat messages of the socket and the history: API event to the model the chat screen reads, and through the database DTO. */
class ChatMessageMapperTest {
    /**
     * `ignoreUnknownKeys` tolerates extra event keys, and `explicitNulls = false` leaves null
     * fields out when encoding.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true; encodeDefaults = true; explicitNulls = false }
    /**
     * `messages` gets this same `Json` instance and is passed to both mappers below.
     */
    private val messages = d_2().apply { h = json }
    private val mapper = ChatMessageMapper(
        AccountDtoMapper(CompositeScope(ObjectFactory(14), DateFormatter(), messages), 0),
        AccountDtoMapper(MultiTypeHolder(ObjectFactory(15), messages)),
    )

    /**
     * Decodes a `ChatEvent` first, then maps it to the model.
     */
    private fun event(data: String) = mapper.fromApiDto(json.decodeFromString(ChatEvent.Companion.serializer(), data))

    @Test
    fun operatorAnswerAndOwnMessageSurviveTheDatabase() {
        // `from_user` false yields an answer. Its sender carries only a name and its recipient
        // only an id.
        val answer = event(
            """{"id":7,"message":{"sender":{"name":"Operator"},"recipient":{"id":5},"message":{"id":"m1","type":"text","text":"Hello"}},""" +
                """"user_id":5,"from_user":false,"created_at":1700000000,"type":"message","is_bot":true}""",
        ) as ChatMessageResponseAnswer
        // `"type":"message"` becomes `Type.MESSAGE`, and `is_bot` true is kept.
        assertEquals(listOf(7L, 5L, false, ChatMessageResponse.Type.MESSAGE, true), listOf(answer.id, answer.userId, answer.fromUser, answer.type, answer.isBot))
        assertEquals("Operator", answer.message.sender.name)
        assertEquals(5L, answer.message.recipient.id)
        // The inner message with type `text` becomes a `TextMessageData` of `MessageType.TEXT`.
        assertEquals(TextMessageData("m1", MessageType.TEXT, "Hello"), answer.message.message)

        // `from_user` true yields a sent message, with no recipient and no `is_bot`.
        val sent = event(
            """{"id":9,"message":{"sender":{"id":"5","name":"Ivan"},"message":{"id":"u1","type":"text","text":"Hi"}},""" +
                """"user_id":5,"from_user":true,"created_at":1700000001,"type":"message"}""",
        ) as ChatMessageResponseSent
        // The sender id stays the string "5" and is not read as a number.
        assertEquals(listOf("5", "Ivan"), listOf(sent.sentMessage.sender.userId, sent.sentMessage.sender.name))
        assertEquals(TextMessageData("u1", MessageType.TEXT, "Hi"), sent.sentMessage.message)

        // A full equality check, so every field of the answer must survive the database DTO.
        assertEquals(answer, mapper.fromDbDto(mapper.toDbDto(answer)))
        val stored = mapper.fromDbDto(mapper.toDbDto(sent)) as ChatMessageResponseSent
        // For the sent message only id, `created_at`, `from_user` and the inner message are
        // compared.
        assertEquals(listOf(9L, 1700000001L, true, sent.sentMessage), listOf(stored.id, stored.createdAt, stored.fromUser, stored.sentMessage))
    }

    @Test
    fun operatorTypingEventsGetTheirOwnType() {
        // The hyphenated `typing-stopped` maps to `TYPING_STOPPED` even though the text is empty.
        val typing = """{"id":8,"message":{"sender":{"name":"Operator"},"recipient":{"id":5},"message":{"id":"m2","type":"text","text":""}},""" +
            """"user_id":5,"from_user":false,"created_at":1700000002,"type":"typing-stopped","is_bot":false}"""
        assertEquals(ChatMessageResponse.Type.TYPING_STOPPED, event(typing).type)
    }
}
