package app.dto.ixlavio;

/**
 * Returns the base type's serializer from cachedSerializer instead of building a new one on each
 * call.
 */
public final class IxlaVioAttributesApiDtoCompanion {
    public final ki.b_2 serializer() {
        return (ki.b_2) IxlaVioAttributesApiDto.cachedSerializer.getValue();
    }
}
