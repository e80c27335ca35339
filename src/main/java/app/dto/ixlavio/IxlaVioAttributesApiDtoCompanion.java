package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;

/**
 * Returns the base type's serializer from serializerProvider instead of building a new one on each
 * call.
 */
public final class IxlaVioAttributesApiDtoCompanion {
    public final KSerializer<IxlaVioAttributesApiDto> serializer() {
        return (KSerializer) IxlaVioAttributesApiDto.serializerProvider.getValue();
    }
}
