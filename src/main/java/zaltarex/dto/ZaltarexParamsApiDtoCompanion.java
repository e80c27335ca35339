/*
 * Returns the single shared ZaltarexParamsApiDtoSerializer instance.
 */
package zaltarex.dto;

import kotlinx.serialization.KSerializer;

public final class ZaltarexParamsApiDtoCompanion {
    public final KSerializer<ZaltarexParamsApiDto> serializer() {
        return ZaltarexParamsApiDtoSerializer.instance;
    }
}
