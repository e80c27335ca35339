/*
 * Immutable result of a division: the quotient is a UInt128 and the remainder is an int that is
 * read as unsigned 32-bit. Equality and hashing use both parts.
 */
package math;

import kotlin.jvm.internal.Intrinsics;
import org.mongodb.kbson.internal.UInt128;

public final class DivisionResult {
    public final UInt128 quotient;
    public final int remainder;

    public DivisionResult(UInt128 quotient, int remainder) {
        this.quotient = quotient;
        this.remainder = remainder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DivisionResult)) {
            return false;
        }
        DivisionResult divisionResult = (DivisionResult) obj;
        UInt128 quotient = divisionResult.quotient;
        if (!Intrinsics.areEqual(this.quotient, quotient)) {
            return false;
        }
        return this.remainder == divisionResult.remainder;
    }

    @Override
    public final int hashCode() {
        // The hash is the remainder, which Integer.hashCode returns unchanged, plus the quotient's
        // hash times 31.
        return Integer.hashCode(this.remainder) + (this.quotient.hashCode() * 31);
    }

    /**
     * Masking with 0xffffffffL widens the remainder without sign extension, so a stored remainder
     * of -1 prints as 4294967295.
     */
    @Override
    public final String toString() {
        // the remainder is printed as an unsigned value
        return "DivisionResult(quotient=" + this.quotient + ", remainder=" + String.valueOf(this.remainder & 0xffffffffL) + ')';
    }
}
