/*
 * Returns the single shared TariffApiDtoSerializer instance, typed for TariffApiDto.
 */
package app.tariff;

import kotlinx.serialization.KSerializer;

/**
 * Статический объект для dto
 */
public final class TariffApiDtoCompanion {

    public final KSerializer<TariffApiDto> serializer() {
        return TariffApiDtoSerializer.INSTANCE;
    }

}
