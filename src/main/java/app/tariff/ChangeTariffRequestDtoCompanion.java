package app.tariff;

import kotlinx.serialization.KSerializer;

public final class ChangeTariffRequestDtoCompanion {

    /**
     * Returns the shared serializer singleton instead of creating one.
     */
    public final KSerializer serializer() {
        return ChangeTariffRequestDtoSerializer.INSTANCE;
    }

}
