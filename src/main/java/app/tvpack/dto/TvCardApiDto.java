/*
 * Immutable serializable record of three long identifiers, a list of ConnectedTvPackApiDto
 * entries, a clone flag and a cloned id. The static childSerializers array holds an
 * ArrayListSerializer at index 3 that TvCardApiDtoSerializer uses for the list, and the serializer
 * builds instances through the bitmask constructor; equals and hashCode cover all six fields.
 */
package app.tvpack.dto;

import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvCardApiDto {
    public static final TvCardApiDtoCompanion Companion = new TvCardApiDtoCompanion();
    // only the list field needs its own serializer
    public static final KSerializer[] childSerializers = {
            null, null, null, new ArrayListSerializer(ConnectedTvPackApiDtoSerializer.INSTANCE), null, null
    };
    public final long id;
    public final long userId;
    public final long connectionId;
    public final List connectedTvPacks;
    public final boolean isCloned;
    public final long clonedId;

    /**
     * seen needs all six low bits, one per field from id (1) to clonedId (32); for example,
     * seen=55 lacks 8, so the exception reports connected_tvpacks missing.
     */
    public TvCardApiDto(int seen, long id, long userId, long connectionId, List connectedTvPacks, boolean isCloned,
            long clonedId) {
        // all six fields are required
        if (63 != (seen & 0x3f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, TvCardApiDtoSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.userId = userId;
        this.connectionId = connectionId;
        // Stores the list reference exactly as passed in; this constructor makes no copy.
        this.connectedTvPacks = connectedTvPacks;
        this.isCloned = isCloned;
        this.clonedId = clonedId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvCardApiDto)) {
            return false;
        }
        TvCardApiDto other = (TvCardApiDto) o;
        if (id != other.id) {
            return false;
        }
        if (userId != other.userId) {
            return false;
        }
        if (connectionId != other.connectionId) {
            return false;
        }
        // Intrinsics.areEqual is null-safe and otherwise defers to the list's equals, so lists
        // match only with equal elements in the same order.
        if (!Intrinsics.areEqual(connectedTvPacks, other.connectedTvPacks)) {
            return false;
        }
        if (isCloned != other.isCloned) {
            return false;
        }
        return clonedId == other.clonedId;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(id) * 31;
        result = (result + Long.hashCode(userId)) * 31;
        result = (result + Long.hashCode(connectionId)) * 31;
        // Calls hashCode on the list directly, so this requires connectedTvPacks to be non-null.
        result = (result + connectedTvPacks.hashCode()) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = (result + Boolean.hashCode(isCloned)) * 31;
        return Long.hashCode(clonedId) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TVCardApiDto(id=").append(id)
                .append(", userId=").append(userId).append(", connectionId=").append(connectionId)
                .append(", connectedTvPacks=").append(connectedTvPacks).append(", isCloned=").append(isCloned)
                .append(", clonedId=").append(clonedId).append(")").toString();
    }
}
