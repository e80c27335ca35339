/*
 * Returns the single shared SpeedsApiDtoSerializer instance, typed for SpeedsApiDto.
 */
package app.tariff;

import kotlinx.serialization.KSerializer;

/**
 * Статический объект для dto
 */
public final class SpeedsApiDtoCompanion {

    public final KSerializer<SpeedsApiDto> serializer() {
        return SpeedsApiDtoSerializer.INSTANCE;
    }

}
