package app.serialization.polymorphic

import app.json.FilterOperand
import app.json.jsonObject
import app.json.jsonPrimitive
import chat.MessageType
import app.serialization.core.EncoderSerializer
import app.serialization.json.AbstractPolymorphicSerializer

object StatementPolymorphicSerializer : AbstractPolymorphicSerializer<MessageDataApiDto>(
    baseClass = MessageDataApiDto::class
) {
    override fun selectSerializer(element: FilterOperand): EncoderSerializer<out MessageDataApiDto> {
        // A payload with no "type" key decodes as the unknown variant.
        val type = element.jsonObject["type"] ?: return UnknownMessageDataApiDto.serializer()

        return try {
            // The name is uppercased so that "text" matches TEXT. valueOf throws for any name that
            // is not an enum constant.
            when (MessageType.valueOf(type.jsonPrimitive.content.uppercase())) {
                MessageType.TEXT -> TextMessageDataApiDto.serializer()
                MessageType.PICTURE,
                MessageType.AUDIO,
                MessageType.AUDIO_FILE,
                MessageType.FILE,
                MessageType.VIDEO_MESSAGE,
                MessageType.VIDEO_FILE -> MultimediaMessageDataApiDto.serializer()
                MessageType.STICKER -> StickerMessageDataApiDto.serializer()
                MessageType.CANCEL,
                MessageType.JOINED,
                MessageType.LEFT,
                MessageType.CENSORED -> SpecialTypeMessageDataApiDto.serializer()
                MessageType.CALL -> CallMessageDataApiDto.serializer()
                MessageType.RATE -> RateMessageDataApiDto.serializer()
                MessageType.UNKNOWN -> UnknownMessageDataApiDto.serializer()
            }
        } catch (e: Exception) {
            // Any failure here, such as an unrecognised type or a "type" that is not a primitive,
            // falls back to the unknown variant rather than failing decoding.
            e.printStackTrace()
            UnknownMessageDataApiDto.serializer()
        }
    }
}
