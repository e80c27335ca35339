package zaltarex.dto;

import ki.KSerializer;

public final class ZaltarexAvailablePacksApiResponseCompanion {
    /**
     * Returns the shared singleton, so no serializer is created per call.
     */
    public final KSerializer serializer() {
        return ZaltarexAvailablePacksApiResponseSerializer.instance;
    }
}
