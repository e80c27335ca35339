/*
 * Returns the shared NetworkCardApiDtoSerializer singleton to callers.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class NetworkCardApiDtoCompanion {

    public final KSerializer<NetworkCardApiDto> serializer() {
        return NetworkCardApiDtoSerializer.INSTANCE;
    }
}
