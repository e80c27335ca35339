/*
 * Gives callers the shared serializer instance for ServiceApiDto.
 */
package service2;

import kotlinx.serialization.KSerializer;

public final class ServiceApiDtoCompanion {
    public final KSerializer<ServiceApiDto> serializer() {
        return ServiceApiDtoSerializer.INSTANCE;
    }
}
