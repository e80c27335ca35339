package app.service;

import serializers.Serializable;

/**
 * Base of the service attribute variants. It is serialized through ServiceSerializer, not a
 * generated serializer.
 */
@Serializable(with = ServiceSerializer.class)
public abstract class ServiceAttributesApiDto {

    public static final ServiceAttributesApiDtoCompanion Companion =
            new ServiceAttributesApiDtoCompanion();
}
