/*
 * Returns the shared StatResponsePartSerializer instance as the serializer for StatResponsePart.
 */
package statistics.net.dto;

import kotlinx.serialization.KSerializer;

public final class StatResponsePartCompanion {
    public final KSerializer serializer() {
        return StatResponsePartSerializer.INSTANCE;
    }
}
