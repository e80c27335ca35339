package app.tvpack.dto;

import serializers.KSerializer;

public final class ConnectTvPackApiRequestCompanion {
    /**
     * Always returns the same shared serializer instance for this type.
     */
    public final KSerializer serializer() {
        return ConnectTvPackApiRequestSerializer.INSTANCE;
    }
}
