package zaltarex.dto;

import ki.KSerializer;

public final class ZaltarexParamsApiDtoCompanion {
    public final KSerializer serializer() {
        // Returns the shared singleton, so no serializer is created per call.
        return ZaltarexParamsApiDtoSerializer.instance;
    }
}
