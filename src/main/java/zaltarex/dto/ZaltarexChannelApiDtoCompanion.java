/*
 * Returns the single shared ZaltarexChannelApiDtoSerializer instance.
 */
package zaltarex.dto;

import kotlinx.serialization.KSerializer;

public final class ZaltarexChannelApiDtoCompanion {
    public final KSerializer<ZaltarexChannelApiDto> serializer() {
        return ZaltarexChannelApiDtoSerializer.instance;
    }
}
