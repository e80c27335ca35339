/*
 * Immutable triple of a numeric statistic, its unit string and a GeneralStatsType, with
 * value-based equals, hashCode and toString; the constructor rejects a null unit or type, which
 * lets hashCode call both directly.
 */
package billing;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralStats {

    public final double stat;
    public final String unit;
    public final GeneralStatsType type;

    public GeneralStats(double d, String str, GeneralStatsType generalStatsType) {
        Intrinsics.checkNotNullParameter(str, "unit");
        Intrinsics.checkNotNullParameter(generalStatsType, "type");
        this.stat = d;
        this.unit = str;
        this.type = generalStatsType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralStats)) {
            return false;
        }
        GeneralStats generalStats = (GeneralStats) obj;
        if (Double.compare(this.stat, generalStats.stat) == 0 && Intrinsics.areEqual(this.unit, generalStats.unit) && this.type == generalStats.type) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes (Double.hashCode(stat) * 31 + unit.hashCode()) * 31 + type.hashCode(); for stat
        // 0.0 and unit "kb" that is (0 + 3415) * 31 = 105865 plus the type's hash.
        return this.type.hashCode() + (Double.hashCode(this.stat) * 31 + this.unit.hashCode()) * 31;
    }

    public final String toString() {
        return "GeneralStats(stat=" + this.stat + ", unit=" + this.unit + ", type=" + this.type + ")";
    }
}
