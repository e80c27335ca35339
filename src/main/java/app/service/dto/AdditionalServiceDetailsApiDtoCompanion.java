/*
 * Companion holder whose serializer() returns the shared AdditionalServiceDetailsApiDtoSerializer
 * singleton.
 */
package app.service.dto;

import kotlinx.serialization.KSerializer;

public final class AdditionalServiceDetailsApiDtoCompanion {

    public final KSerializer<AdditionalServiceDetailsApiDto> serializer() {
        return AdditionalServiceDetailsApiDtoSerializer.INSTANCE;
    }
}
