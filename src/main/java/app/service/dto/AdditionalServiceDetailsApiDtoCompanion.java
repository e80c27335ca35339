package app.service.dto;

public final class AdditionalServiceDetailsApiDtoCompanion {

    /**
     * Returns the shared singleton, not a new serializer.
     */
    public final ki.b_2 serializer() {
        return AdditionalServiceDetailsApiDtoSerializer.INSTANCE;
    }
}
