/*
 * Hands callers the shared ChatAgentApiDtoSerializer instance through serializer().
 */
package chat.dto;

import kotlinx.serialization.KSerializer;

public final class ChatAgentApiDtoCompanion {

    public final KSerializer serializer() {
        return ChatAgentApiDtoSerializer.INSTANCE;
    }
}
