/*
 * Hands out the singleton TvPackApiDtoSerializer as the serializer for TvPackApiDto.
 */
package app.tvpack.dto;

import kotlinx.serialization.KSerializer;

public final class TvPackApiDtoCompanion {
    public final KSerializer<TvPackApiDto> serializer() {
        return TvPackApiDtoSerializer.INSTANCE;
    }
}
