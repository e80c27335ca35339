package app.dto.ixlavio;

/**
 * Returns the one shared serializer instance for this DTO.
 */
public final class H24tvIxlaVioAttributesApiDtoCompanion {
    public final ki.b_2 serializer() {
        return H24tvIxlaVioAttributesApiDtoSerializer.INSTANCE;
    }
}
