/*
 * Returns the shared TvCardApiDtoSerializer singleton as the serializer for TvCardApiDto.
 */
package app.tvpack.dto;

import kotlinx.serialization.KSerializer;

public final class TvCardApiDtoCompanion {
    public final KSerializer<TvCardApiDto> serializer() {
        return TvCardApiDtoSerializer.INSTANCE;
    }
}
