/*
 * Immutable serializable pair of long values, id and packId, with a single constructor that takes
 * the serializer's presence bitmask; equals and hashCode compare both fields.
 */
package app.tvpack.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class ConnectedTvPackApiDto {
    public static final ConnectedTvPackApiDtoCompanion Companion = new ConnectedTvPackApiDtoCompanion();
    public final long id;
    public final long packId;

    /**
     * seen carries bit 0 for id and bit 1 for packId; for example, seen=2 means id was absent, so
     * 2 & 3 = 2 fails the check and the exception names id.
     */
    public ConnectedTvPackApiDto(int seen, long id, long packId) {
        // both fields are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ConnectedTvPackApiDtoSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.packId = packId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectedTvPackApiDto)) {
            return false;
        }
        ConnectedTvPackApiDto other = (ConnectedTvPackApiDto) o;
        if (id != other.id) {
            return false;
        }
        return packId == other.packId;
    }

    @Override
    public final int hashCode() {
        // Yields hash(id)*31 + hash(packId), consistent with equals over the same two fields.
        int result = Long.hashCode(id) * 31;
        return Long.hashCode(packId) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ConnectedTvPackApiDto(id=").append(id)
                .append(", packId=").append(packId).append(")").toString();
    }
}
