package app.service;

import serializers.EncoderSerializer;

public final class ServiceAttributesApiDtoCompanion {

    /**
     * Creates a new ServiceSerializer on every call, unlike the subtype companions, which return
     * singletons.
     */
    public final EncoderSerializer serializer() {
        return new ServiceSerializer();
    }
}
