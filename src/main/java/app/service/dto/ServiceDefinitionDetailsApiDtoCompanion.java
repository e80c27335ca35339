/*
 * Companion holder whose serializer() returns the shared ServiceDefinitionDetailsApiDtoSerializer
 * singleton.
 */
package app.service.dto;

import kotlinx.serialization.KSerializer;

public final class ServiceDefinitionDetailsApiDtoCompanion {

    public final KSerializer<ServiceDefinitionDetailsApiDto> serializer() {
        return ServiceDefinitionDetailsApiDtoSerializer.INSTANCE;
    }
}
