/*
 * Returns the shared TariffExtensionApiDtoSerializer.INSTANCE as the serializer for
 * TariffExtensionApiDto.
 */
package app.connection.dto;

import kotlinx.serialization.KSerializer;

public final class TariffExtensionApiDtoCompanion {
    public final KSerializer<TariffExtensionApiDto> serializer() {
        return TariffExtensionApiDtoSerializer.INSTANCE;
    }
}
