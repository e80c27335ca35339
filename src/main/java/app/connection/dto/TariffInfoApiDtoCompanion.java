/*
 * Returns the shared TariffInfoApiDtoSerializer singleton to callers asking for this type's
 * serializer.
 */
package app.connection.dto;

import kotlinx.serialization.KSerializer;

public final class TariffInfoApiDtoCompanion {
    public final KSerializer<TariffInfoApiDto> serializer() {
        return TariffInfoApiDtoSerializer.INSTANCE;
    }
}
