package app.connection.dto;

import serialapi.KSerializer;

public final class TariffExtensionApiDtoCompanion {
    /**
     * Returns the same static serializer instance on every call.
     */
    public final KSerializer serializer() {
        return TariffExtensionApiDtoSerializer.INSTANCE;
    }
}
