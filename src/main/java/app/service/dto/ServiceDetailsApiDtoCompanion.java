/*
 * Companion holder whose serializer() returns the ServiceDetailsApiDtoSerializer singleton.
 */
package app.service.dto;

import kotlinx.serialization.KSerializer;

public final class ServiceDetailsApiDtoCompanion {

    public final KSerializer<ServiceDetailsApiDto> serializer() {
        return ServiceDetailsApiDtoSerializer.INSTANCE;
    }
}
