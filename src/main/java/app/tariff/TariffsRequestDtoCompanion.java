/*
 * Returns the single shared TariffsRequestDtoSerializer instance, typed for TariffsRequestDto, so
 * callers can encode and decode it.
 */
package app.tariff;

import kotlinx.serialization.KSerializer;

/**
 * Статическая область имени объекта TariffsRequestDto
 */
public final class TariffsRequestDtoCompanion {

    public final KSerializer<TariffsRequestDto> serializer() {
        return TariffsRequestDtoSerializer.INSTANCE;
    }

}
