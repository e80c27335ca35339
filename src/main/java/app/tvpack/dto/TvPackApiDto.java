/*
 * Immutable serializable description of a pack: a long id, two strings and a double cost. Its
 * single constructor is driven by the serializer's presence bitmask, and equals and hashCode
 * compare values.
 */
package app.tvpack.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvPackApiDto {
    public static final TvPackApiDtoCompanion Companion = new TvPackApiDtoCompanion();
    public final long id;
    public final String name;
    public final String description;
    public final double cost;

    /**
     * Bits 1, 2, 4 and 8 stand for id, name, description and cost; for example, seen=7 means cost
     * was absent, so 7 & 15 = 7 fails the check.
     */
    public TvPackApiDto(int seen, long id, String name, String description, double cost) {
        // all four fields are required
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, TvPackApiDtoSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.name = name;
        this.description = description;
        this.cost = cost;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvPackApiDto)) {
            return false;
        }
        TvPackApiDto other = (TvPackApiDto) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as distinct from -0.0, which agrees
        // with Double.hashCode below.
        return Double.compare(cost, other.cost) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(id) * 31;
        // Calls hashCode on name and description directly, so both must be non-null.
        result = (result + name.hashCode()) * 31;
        result = (result + description.hashCode()) * 31;
        return Double.hashCode(cost) + result;
    }

    @Override
    public final String toString() {
        return "TVPackApiDto(id=" + id + ", name=" + name + ", description=" + description + ", cost=" + cost + ")";
    }
}
