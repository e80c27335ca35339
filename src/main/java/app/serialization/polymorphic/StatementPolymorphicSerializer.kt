/*
 * Picks the concrete message DTO deserializer from the JSON object's "type" field, so one
 * MessageDataApiDto base type can decode every message kind. The type name is upper-cased and
 * looked up among the MessageType constants. The media kinds share the multimedia serializer, and
 * the join, leave, stop and call style kinds share the special-type one. A missing or unrecognised
 * type decodes as the unknown DTO instead of failing the whole payload.
 */
package app.serialization.polymorphic

import kotlinx.serialization.json.JsonElement as FilterOperand
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import chat.MessageType
import kotlinx.serialization.DeserializationStrategy as EncoderSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer as AbstractPolymorphicSerializer

object StatementPolymorphicSerializer : AbstractPolymorphicSerializer<MessageDataApiDto>(
    baseClass = MessageDataApiDto::class
) {
    override fun selectDeserializer(element: FilterOperand): EncoderSerializer<out MessageDataApiDto> {
        // Without a "type" key there is nothing to dispatch on, so the unknown DTO is used.
        val type = element.jsonObject["type"] ?: return UnknownMessageDataApiDto.Companion.serializer()

        return try {
            // Because the raw value is upper-cased before lookup, "photo" resolves to PHOTO and
            // from there to the multimedia serializer.
            when (MessageType.valueOf(type.jsonPrimitive.content.uppercase())) {
                MessageType.TEXT -> TextMessageDataApiDto.Companion.serializer()
                MessageType.PICTURE, MessageType.PHOTO, MessageType.STICKER,
                MessageType.AUDIO,
                MessageType.AUDIO_FILE,
                MessageType.FILE, MessageType.DOCUMENT, MessageType.VIDEO,
                MessageType.VIDEO_MESSAGE,
                MessageType.VIDEO_FILE -> MultimediaMessageDataApiDto.Companion.serializer()
                MessageType.KEYBOARD -> KeyboardMessageDataApiDto.Companion.serializer()
                MessageType.CANCEL,
                MessageType.JOINED,
                MessageType.LEFT,
                MessageType.CENSORED, MessageType.STOP, MessageType.CALL -> SpecialTypeMessageDataApiDto.Companion.serializer()
                MessageType.LOCATION -> LocationMessageDataApiDto.Companion.serializer()
                MessageType.RATE -> RateMessageDataApiDto.Companion.serializer()
                MessageType.UNKNOWN -> UnknownMessageDataApiDto.Companion.serializer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UnknownMessageDataApiDto.Companion.serializer()
        }
    }
}
