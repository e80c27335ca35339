/*
 * Gives callers the shared ConnectionApiDtoSerializer.INSTANCE as the serializer for
 * ConnectionApiDto.
 */
package app.connection.dto;

import kotlinx.serialization.KSerializer;

public final class ConnectionApiDtoCompanion {
    public final KSerializer<ConnectionApiDto> serializer() {
        return ConnectionApiDtoSerializer.INSTANCE;
    }
}
