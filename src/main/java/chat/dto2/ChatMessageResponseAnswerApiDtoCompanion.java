package chat.dto2;

import serialcore.KSerializer;

/**
 * Hands out the single shared serializer instance.
 */
public final class ChatMessageResponseAnswerApiDtoCompanion {
    public final KSerializer serializer() {
        return ChatMessageResponseAnswerApiDtoSerializer.INSTANCE;
    }
}
