/*
 * Gives callers the single shared BusinessDayApiDtoSerializer instance for BusinessDayApiDto.
 */
package office.dto;

import kotlinx.serialization.KSerializer;

public final class BusinessDayApiDtoCompanion {
    public final KSerializer serializer() {
        return BusinessDayApiDtoSerializer.INSTANCE;
    }
}
