package app.service;

import serializers.EncoderSerializer;

public final class CaTVServiceAttributesApiDtoCompanion {

    /**
     * Returns the shared singleton rather than building a new serializer on each call.
     */
    public final EncoderSerializer serializer() {
        return CaTVServiceAttributesApiDtoSerializer.INSTANCE;
    }
}
