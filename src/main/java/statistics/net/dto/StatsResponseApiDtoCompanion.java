/*
 * Returns the shared StatsResponseApiDtoSerializer instance as the serializer for
 * StatsResponseApiDto.
 */
package statistics.net.dto;

import kotlinx.serialization.KSerializer;

public final class StatsResponseApiDtoCompanion {
    public final KSerializer serializer() {
        return StatsResponseApiDtoSerializer.INSTANCE;
    }
}
