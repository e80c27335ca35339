package app.connection.ixlavio;

import serialization.KSerializer;

public final class TariffIxlaVioDetailsApiDtoCompanion {
    /**
     * Always returns the shared serializer instance.
     */
    public final KSerializer serializer() {
        return TariffIxlaVioDetailsApiDtoSerializer.INSTANCE;
    }
}
