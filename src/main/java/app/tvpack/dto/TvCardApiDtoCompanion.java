package app.tvpack.dto;

import serializers.KSerializer;

public final class TvCardApiDtoCompanion {
    public final KSerializer serializer() {
        return TvCardApiDtoSerializer.INSTANCE;
    }
}
