/*
 * Returns the single shared TariffWithLabelApiDtoSerializer instance, typed for
 * TariffWithLabelApiDto, to callers.
 */
package app.tariff;

import kotlinx.serialization.KSerializer;

/**
 * Статический объект нашего dto
 */
public final class TariffWithLabelApiDtoCompanion {

    public final KSerializer<TariffWithLabelApiDto> serializer() {
        return TariffWithLabelApiDtoSerializer.INSTANCE;
    }

}
