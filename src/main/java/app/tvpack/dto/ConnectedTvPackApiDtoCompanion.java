/*
 * Exposes the singleton ConnectedTvPackApiDtoSerializer as the serializer for
 * ConnectedTvPackApiDto.
 */
package app.tvpack.dto;

import kotlinx.serialization.KSerializer;

public final class ConnectedTvPackApiDtoCompanion {
    public final KSerializer<ConnectedTvPackApiDto> serializer() {
        return ConnectedTvPackApiDtoSerializer.INSTANCE;
    }
}
