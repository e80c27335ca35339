package app.tariff;

import kotlinx.serialization.KSerializer;

/**
 * Статический объект для dto
 */
public final class IxlaVioIdsRequestDtoCompanion {

    /**
     * Returns the one shared serializer for IxlaVioIdsRequestDto.
     */
    public final KSerializer<IxlaVioIdsRequestDto> serializer() {
        return IxlaVioIdsRequestDtoSerializer.INSTANCE;
    }

}
