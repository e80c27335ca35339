/*
 * Returns the one shared ChangeTariffRequestDtoSerializer instance, typed for
 * ChangeTariffRequestDto.
 */
package app.tariff;

import kotlinx.serialization.KSerializer;

public final class ChangeTariffRequestDtoCompanion {

    public final KSerializer<ChangeTariffRequestDto> serializer() {
        return ChangeTariffRequestDtoSerializer.INSTANCE;
    }

}
