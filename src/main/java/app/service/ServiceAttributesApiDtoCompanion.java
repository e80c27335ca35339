/*
 * Returns a newly created ServiceSerializer on each call, not a cached instance.
 */
package app.service;

import kotlinx.serialization.KSerializer;

public final class ServiceAttributesApiDtoCompanion {

    public final KSerializer<ServiceAttributesApiDto> serializer() {
        return new ServiceSerializer();
    }
}
