/*
 * Hands out the shared SentMessageApiDtoSerializer singleton as the serializer for
 * SentMessageApiDto.
 */
package chat.dto2;

import kotlinx.serialization.KSerializer;

public final class SentMessageApiDtoCompanion {
    public final KSerializer<SentMessageApiDto> serializer() {
        return SentMessageApiDtoSerializer.INSTANCE;
    }
}
