/*
 * Gives callers the one shared KtvIxlaVioAttributesApiDtoSerializer instance instead of building a
 * new serializer.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;

public final class KtvIxlaVioAttributesApiDtoCompanion {
    public final KSerializer<KtvIxlaVioAttributesApiDto> serializer() {
        return KtvIxlaVioAttributesApiDtoSerializer.INSTANCE;
    }
}
