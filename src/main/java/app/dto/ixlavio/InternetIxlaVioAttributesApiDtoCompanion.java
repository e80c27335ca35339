/*
 * Gives callers the one shared InternetIxlaVioAttributesApiDtoSerializer instance instead of
 * building a new serializer.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;

public final class InternetIxlaVioAttributesApiDtoCompanion {
    public final KSerializer<InternetIxlaVioAttributesApiDto> serializer() {
        return InternetIxlaVioAttributesApiDtoSerializer.INSTANCE;
    }
}
