/*
 * Returns the shared ConnectionTariffApiDtoSerializer.INSTANCE as the serializer for
 * ConnectionTariffApiDto.
 */
package app.connection.dto;

import kotlinx.serialization.KSerializer;

public final class ConnectionTariffApiDtoCompanion {
    public final KSerializer<ConnectionTariffApiDto> serializer() {
        return ConnectionTariffApiDtoSerializer.INSTANCE;
    }
}
