package service2;

import ki.b_2;

public final class ServiceApiDtoCompanion {
    /**
     * Returns the shared singleton serializer; no new instance is made per call.
     */
    public final b_2 serializer() {
        return ServiceApiDtoSerializer.INSTANCE;
    }
}
