/*
 * Returns the shared ConnectToChatApiDtoSerializer instance as ConnectToChatApiDto's serializer.
 */
package chat.dto2;

import kotlinx.serialization.KSerializer;

public final class ConnectToChatApiDtoCompanion {
    public final KSerializer<ConnectToChatApiDto> serializer() {
        return ConnectToChatApiDtoSerializer.INSTANCE;
    }
}
