/*
 * Attribute variant for a day speed, a night speed and a list of network cards. All three take
 * part in equals, hashCode and the text form.
 */
package service.attributes;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InternetIxlaVioAttributes implements IxlaVioAttributes {
    public final int speedDay;
    public final int speedNight;
    public final List networkCards;

    /**
     * The list is stored as given, with no copy and no null check, so later changes to it change
     * this object's equality and hash.
     */
    public InternetIxlaVioAttributes(int speedDay, int speedNight, ArrayList networkCards) {
        super();
        this.speedDay = speedDay;
        this.speedNight = speedNight;
        this.networkCards = networkCards;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InternetIxlaVioAttributes)) {
            return false;
        }

        InternetIxlaVioAttributes that = (InternetIxlaVioAttributes) other;
        // The cheap integer comparisons run first; the lists are compared only when both speeds
        // match.
        if (speedDay != that.speedDay) {
            return false;
        }

        if (speedNight != that.speedNight) {
            return false;
        }

        if (!Intrinsics.areEqual(networkCards, that.networkCards)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: speeds 10 and 5 with an empty list give (31*10+5)*31+1 = 9766, because an empty
        // list hashes to 1.
        int result = Integer.hashCode(speedDay);
        result = 31 * result + Integer.hashCode(speedNight);
        result = 31 * result + networkCards.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "InternetIxlaVioAttributes(speedDay=" + speedDay + ", speedNight=" + speedNight + ", networkCards=" + networkCards + ")";
    }
}
