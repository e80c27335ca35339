package service.dto;

public final class ServiceApiDtoCompanion {
    /**
     * Returns the shared serializer. No new instance is made per call.
     */
    public final ki.b_2 serializer() {
        return ServiceApiDtoSerializer.INSTANCE;
    }
}
