/*
 * Returns the single shared ZaltarexPackApiDtoSerializer instance.
 */
package zaltarex.dto;

import kotlinx.serialization.KSerializer;

public final class ZaltarexPackApiDtoCompanion {
    public final KSerializer<ZaltarexPackApiDto> serializer() {
        return ZaltarexPackApiDtoSerializer.instance;
    }
}
