/*
 * Gives callers the shared OfficeApiDtoSerializer instance used to encode and decode OfficeApiDto.
 */
package office.dto;

import kotlinx.serialization.KSerializer;

public final class OfficeApiDtoCompanion {
    public final KSerializer serializer() {
        return OfficeApiDtoSerializer.INSTANCE;
    }
}
