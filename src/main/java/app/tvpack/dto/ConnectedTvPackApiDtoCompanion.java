package app.tvpack.dto;

import serializers.KSerializer;

public final class ConnectedTvPackApiDtoCompanion {
    /**
     * Always returns the same shared serializer instance for this type.
     */
    public final KSerializer serializer() {
        return ConnectedTvPackApiDtoSerializer.INSTANCE;
    }
}
