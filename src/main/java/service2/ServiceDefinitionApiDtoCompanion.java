/*
 * Gives callers the shared serializer instance for ServiceDefinitionApiDto.
 */
package service2;

import kotlinx.serialization.KSerializer;

public final class ServiceDefinitionApiDtoCompanion {
    public final KSerializer<ServiceDefinitionApiDto> serializer() {
        return ServiceDefinitionApiDtoSerializer.INSTANCE;
    }
}
