package app.dto.ixlavio;

/**
 * Returns the one shared serializer instance for this DTO.
 */
public final class KtvIxlaVioAttributesApiDtoCompanion {
    public final ki.b_2 serializer() {
        return KtvIxlaVioAttributesApiDtoSerializer.INSTANCE;
    }
}
