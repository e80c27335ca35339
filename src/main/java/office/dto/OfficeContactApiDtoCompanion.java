/*
 * Gives callers the shared serializer that encodes and decodes OfficeContactApiDto.
 */
package office.dto;

import kotlinx.serialization.KSerializer;

public final class OfficeContactApiDtoCompanion {
    public final KSerializer serializer() {
        return OfficeContactApiDtoSerializer.INSTANCE;
    }
}
