package app.service;

import serializers.EncoderSerializer;

public final class ZaltarexOnlineCinemaServiceAttributesApiDtoCompanion {

    /**
     * Returns the shared singleton rather than a new serializer.
     */
    public final EncoderSerializer serializer() {
        return ZaltarexOnlineCinemaServiceAttributesApiDtoSerializer.INSTANCE;
    }
}
