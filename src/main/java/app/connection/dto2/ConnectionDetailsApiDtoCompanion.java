/*
 * Returns the single ConnectionDetailsApiDtoSerializer instance that reads and writes
 * ConnectionDetailsApiDto.
 */
package app.connection.dto2;

import kotlinx.serialization.KSerializer;

public final class ConnectionDetailsApiDtoCompanion {
    public final KSerializer<ConnectionDetailsApiDto> serializer() {
        return ConnectionDetailsApiDtoSerializer.INSTANCE;
    }
}
