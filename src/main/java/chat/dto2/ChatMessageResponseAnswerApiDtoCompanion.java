/*
 * Returns the shared ChatMessageResponseAnswerApiDtoSerializer instance whenever
 * ChatMessageResponseAnswerApiDto's serializer is requested.
 */
package chat.dto2;

import kotlinx.serialization.KSerializer;

public final class ChatMessageResponseAnswerApiDtoCompanion {
    public final KSerializer<ChatMessageResponseAnswerApiDto> serializer() {
        return ChatMessageResponseAnswerApiDtoSerializer.INSTANCE;
    }
}
