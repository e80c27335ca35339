/*
 * Attribute variant that holds a list of TV cards. Equality and hashing follow the list's elements
 * and their order.
 */
package service.attributes;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KtvIxlaVioAttributes implements IxlaVioAttributes {
    public final List tvCards;

    /**
     * Keeps the caller's ArrayList itself, so later changes to it show through this object and
     * change its hash.
     */
    public KtvIxlaVioAttributes(ArrayList tvCards) {
        super();
        this.tvCards = tvCards;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KtvIxlaVioAttributes)) {
            return false;
        }

        KtvIxlaVioAttributes that = (KtvIxlaVioAttributes) other;
        if (!Intrinsics.areEqual(tvCards, that.tvCards)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the list directly, so a null tvCards, which the constructor accepts,
        // throws NullPointerException here.
        int result = tvCards.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "KtvIxlaVioAttributes(tvCards=" + tvCards + ")";
    }
}
