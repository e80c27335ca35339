/*
 * Immutable pair of a raw list of statistic entries and a float total, compared and hashed by
 * value.
 */
package billing;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StatsResponse {

    public final List stat;
    public final float totalSum;

    /**
     * The parameter order is total first, then list, unlike the field order; the list reference is
     * kept rather than copied, so later changes to the caller's ArrayList show through.
     */
    public StatsResponse(float f, ArrayList arrayList) {
        this.stat = arrayList;
        this.totalSum = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatsResponse)) {
            return false;
        }
        StatsResponse statsResponse = (StatsResponse) obj;
        // List equality is element by element in order; the total uses Float.compare, so NaN
        // equals NaN.
        if (!Intrinsics.areEqual(this.stat, statsResponse.stat) || Float.compare(this.totalSum, statsResponse.totalSum) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.totalSum) + (this.stat.hashCode() * 31);
    }

    public final String toString() {
        return "StatsResponse(stat=" + this.stat + ", totalSum=" + this.totalSum + ")";
    }
}
