/*
 * Holds the decoded discount statistics: the list of parts, decoded with
 * StatResponsePartSerializer, and the total as a float. The constructor takes the seen-fields mask
 * from deserialization, and equals, hashCode and toString all cover both fields.
 */
package statistics.net.dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Discount statistics: one part per macro service and the total sum.
 */
@Serializable
public final class StatsResponseApiDto {
    public static final StatsResponseApiDtoCompanion Companion = new StatsResponseApiDtoCompanion();
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(StatResponsePartSerializer.INSTANCE), null};
    public final List stat;
    public final float totalSum;

    public StatsResponseApiDto(int seen1, List stat, float totalSum) {
        // Both bits are required: mask 3 means stat and totalSum were both read; a response
        // without total_sum gives 1, and 1 & 3 = 1, so decoding fails with a missing-field
        // exception.
        if ((seen1 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, StatsResponseApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.stat = stat;
        this.totalSum = totalSum;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatsResponseApiDto)) {
            return false;
        }
        StatsResponseApiDto that = (StatsResponseApiDto) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // keeps equals consistent with Float.hashCode below.
        return Intrinsics.areEqual(this.stat, that.stat) && Float.compare(this.totalSum, that.totalSum) == 0;
    }

    @Override
    public final int hashCode() {
        return this.stat.hashCode() * 31 + Float.hashCode(this.totalSum);
    }

    @Override
    public final String toString() {
        return "StatsResponseApiDto(stat=" + this.stat + ", totalSum=" + this.totalSum + ")";
    }
}
