/*
 * Picks the concrete ChatEvent deserializer from the from_user flag in the JSON object. true gives
 * the sent-message DTO; false or a missing key gives the answer DTO.
 */
package chat.dto2

import kotlinx.serialization.json.JsonContentPolymorphicSerializer as o0_2
import kotlinx.serialization.json.JsonElement as n_2
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object FromUserSerializer : o0_2<ChatEvent>(ChatEvent::class) {
    override fun selectDeserializer(element: n_2): DeserializationStrategy<ChatEvent> {
        val v = element.jsonObject["from_user"] ?: return ChatMessageResponseAnswerApiDto.Companion.serializer()
        val primitive = v.jsonPrimitive
        // A from_user value that is not a boolean, such as a JSON null or the string "yes", fails
        // decoding here instead of falling back to a default.
        val fromUser = primitive.booleanOrNull
            ?: throw IllegalStateException("$primitive does not represent a Boolean")
        return when {
            fromUser -> SentChatMessageResponseApiDto.Companion.serializer()
            else -> ChatMessageResponseAnswerApiDto.Companion.serializer()
        }
    }
}
