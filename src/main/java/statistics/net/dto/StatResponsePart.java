/*
 * Pairs an IxlaVioInfoApiDto with a float discounts sum as an immutable value, built only through
 * the mask-checked constructor, with equals, hashCode and toString over both fields.
 */
package statistics.net.dto;

import kotlinx.serialization.Serializable;

import ixlavio.IxlaVioInfoApiDto;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class StatResponsePart {
    public static final StatResponsePartCompanion Companion = new StatResponsePartCompanion();
    public final IxlaVioInfoApiDto ixlaVio;
    public final float discountsSum;

    // Used by the generated serializer; seen1 has one bit per decoded field
    public StatResponsePart(int seen1, IxlaVioInfoApiDto ixlaVio, float discountsSum) {
        // 3 covers both elements; input missing discounts_sum gives a mask of 1 and is reported as
        // a missing field.
        if ((seen1 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, StatResponsePartSerializer.INSTANCE.getDescriptor());
            // Unreachable after the throwing helper; it only stops the branch from falling through
            // to the field assignments.
            throw null;
        }

        this.ixlaVio = ixlaVio;
        this.discountsSum = discountsSum;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StatResponsePart)) {
            return false;
        } else {
            StatResponsePart that = (StatResponsePart) other;
            if (!Intrinsics.areEqual(this.ixlaVio, that.ixlaVio)) {
                return false;
            } else {
                // Float.compare counts NaN as equal to itself and keeps 0.0 and -0.0 apart,
                // consistent with Float.hashCode.
                return Float.compare(this.discountsSum, that.discountsSum) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // ixlaVio is hashed without a null check.
        int result = this.ixlaVio.hashCode();
        result = result * 31 + Float.hashCode(this.discountsSum);
        return result;
    }

    @Override
    public final String toString() {
        return "StatResponsePart(ixlaVio=" + this.ixlaVio + ", discountsSum=" + this.discountsSum + ")";
    }
}
