/*
 * Returns the single ServiceApiDtoSerializer instance as this type's serializer.
 */
package service.dto;

import kotlinx.serialization.KSerializer;

public final class ServiceApiDtoCompanion {
    public final KSerializer<ServiceApiDto> serializer() {
        return ServiceApiDtoSerializer.INSTANCE;
    }
}
