/*
 * Hands out the shared GeneralStatsApiDtoSerializer instance for GeneralStatsApiDto.
 */
package statistics.net.dto;

import kotlinx.serialization.KSerializer;

public final class GeneralStatsApiDtoCompanion {
    public final KSerializer serializer() {
        return GeneralStatsApiDtoSerializer.INSTANCE;
    }
}
