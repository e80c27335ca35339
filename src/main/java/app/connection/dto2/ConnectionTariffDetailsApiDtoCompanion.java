/*
 * Returns the single ConnectionTariffDetailsApiDtoSerializer instance that reads and writes
 * ConnectionTariffDetailsApiDto.
 */
package app.connection.dto2;

import kotlinx.serialization.KSerializer;

public final class ConnectionTariffDetailsApiDtoCompanion {
    public final KSerializer<ConnectionTariffDetailsApiDto> serializer() {
        return ConnectionTariffDetailsApiDtoSerializer.INSTANCE;
    }
}
