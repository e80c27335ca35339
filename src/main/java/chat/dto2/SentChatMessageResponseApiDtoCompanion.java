/*
 * Exposes the shared SentChatMessageResponseApiDtoSerializer singleton as the serializer for
 * SentChatMessageResponseApiDto.
 */
package chat.dto2;

import kotlinx.serialization.KSerializer;

public final class SentChatMessageResponseApiDtoCompanion {
    public final KSerializer<SentChatMessageResponseApiDto> serializer() {
        return SentChatMessageResponseApiDtoSerializer.INSTANCE;
    }
}
