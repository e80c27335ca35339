/*
 * Hands callers the shared ChatHistoryApiRequestSerializer instance through serializer().
 */
package chat.dto;

import kotlinx.serialization.KSerializer;

public final class ChatHistoryApiRequestCompanion {

    public final KSerializer serializer() {
        return ChatHistoryApiRequestSerializer.INSTANCE;
    }
}
