package app.connection.ixlavio;

import serialization.KSerializer;

public final class IxlaVioDetailsApiDtoCompanion {
    /**
     * Always returns the shared serializer instance.
     */
    public final KSerializer serializer() {
        return IxlaVioDetailsApiDtoSerializer.INSTANCE;
    }
}
