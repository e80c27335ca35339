/*
 * Hands out the single TariffIxlaVioApiDtoSerializer instance to callers asking for this type's
 * serializer.
 */
package app.connection.dto;

import kotlinx.serialization.KSerializer;

public final class TariffIxlaVioApiDtoCompanion {
    public final KSerializer<TariffIxlaVioApiDto> serializer() {
        return TariffIxlaVioApiDtoSerializer.INSTANCE;
    }
}
