package app.connection.dto;

import serialapi.KSerializer;

public final class ConnectionApiDtoCompanion {
    /**
     * Returns the same static serializer instance on every call.
     */
    public final KSerializer serializer() {
        return ConnectionApiDtoSerializer.INSTANCE;
    }
}
