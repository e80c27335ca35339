/*
 * Returns TariffIxlaVioDetailsApiDtoSerializer.INSTANCE, typed as the serializer for
 * TariffIxlaVioDetailsApiDto.
 */
package app.connection.ixlavio;

import kotlinx.serialization.KSerializer;

public final class TariffIxlaVioDetailsApiDtoCompanion {
    public final KSerializer<TariffIxlaVioDetailsApiDto> serializer() {
        return TariffIxlaVioDetailsApiDtoSerializer.INSTANCE;
    }
}
