/*
 * Holds one immutable statistic as a double with unit and type strings; the only constructor
 * checks the decoded-field mask, and equals, hashCode and toString work on all three fields by
 * value.
 */
package statistics.net.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class GeneralStatsApiDto {
    public static final GeneralStatsApiDtoCompanion Companion = new GeneralStatsApiDtoCompanion();
    public final double stat;
    public final String unit;
    public final String type;

    // Used by the generated serializer; seen1 has one bit per decoded field
    public GeneralStatsApiDto(int seen1, double stat, String unit, String type) {
        // 7 is binary 111, one bit per field, so all three must be present; a mask of 5 (stat and
        // type only) fails the test and is reported as a missing unit.
        if ((seen1 & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, GeneralStatsApiDtoSerializer.INSTANCE.getDescriptor());
            // The helper throws, so this line is never reached; it only ends the branch so that
            // the final fields need no assignment on this path.
            throw null;
        }

        this.stat = stat;
        this.unit = unit;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GeneralStatsApiDto)) {
            return false;
        } else {
            GeneralStatsApiDto that = (GeneralStatsApiDto) other;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
            // which keeps equals consistent with Double.hashCode below.
            if (Double.compare(this.stat, that.stat) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.unit, that.unit)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.type, that.type);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.stat);
        result = result * 31 + this.unit.hashCode();
        result = result * 31 + this.type.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "GeneralStatsApiDto(stat=" + this.stat + ", unit=" + this.unit + ", type=" + this.type + ")";
    }
}
