package app.service.dto;

public final class ServiceDefinitionDetailsApiDtoCompanion {

    /**
     * Returns the shared singleton, not a new serializer.
     */
    public final ki.b_2 serializer() {
        return ServiceDefinitionDetailsApiDtoSerializer.INSTANCE;
    }
}
