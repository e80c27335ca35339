/*
 * Returns the single ChangeTariffResponseDtoSerializer instance used to read and write
 * ChangeTariffResponseDto.
 */
package app.connection.dto2;

import kotlinx.serialization.KSerializer;

public final class ChangeTariffResponseDtoCompanion {
    public final KSerializer<ChangeTariffResponseDto> serializer() {
        return ChangeTariffResponseDtoSerializer.INSTANCE;
    }
}
