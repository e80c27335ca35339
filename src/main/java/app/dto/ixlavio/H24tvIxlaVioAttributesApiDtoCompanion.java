/*
 * Gives callers the one shared H24tvIxlaVioAttributesApiDtoSerializer instance instead of building
 * a new serializer.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;

public final class H24tvIxlaVioAttributesApiDtoCompanion {
    public final KSerializer<H24tvIxlaVioAttributesApiDto> serializer() {
        return H24tvIxlaVioAttributesApiDtoSerializer.INSTANCE;
    }
}
