/*
 * Returns the shared ChatMessageErrorApiDtoSerializer instance as ChatMessageErrorApiDto's
 * serializer.
 */
package chat.dto2;

import kotlinx.serialization.KSerializer;

public final class ChatMessageErrorApiDtoCompanion {
    public final KSerializer<ChatMessageErrorApiDto> serializer() {
        return ChatMessageErrorApiDtoSerializer.INSTANCE;
    }
}
