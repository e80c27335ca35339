/*
 * Holds the day and night speeds of an internet entry together with its network cards, each paired
 * by TariffDetails with the additional service whose id equals the card's serviceId, or with null.
 * Equality and hashing cover all three fields.
 */
package service;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Internet {

    public final long speedDay;

    public final long speedNight;

    /**
     * Must not be null: hashCode calls hashCode on it directly, while equals would accept null.
     */
    public final List<NetworkCardItem> networkCardItems;

    public Internet(long speedDay, long speedNight, List<NetworkCardItem> networkCardItems) {
        this.speedDay = speedDay;
        this.speedNight = speedNight;
        this.networkCardItems = networkCardItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Internet)) {
            return false;
        }
        Internet internet = (Internet) obj;
        if (this.speedDay != internet.speedDay) {
            return false;
        }
        if (this.speedNight != internet.speedNight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkCardItems, internet.networkCardItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives the same result as folding speedDay, speedNight and the list in that order with
        // factor 31.
        return this.networkCardItems.hashCode() + (Long.hashCode(this.speedDay) * 31 + Long.hashCode(this.speedNight)) * 31;
    }

    @Override
    public final String toString() {
        return "Internet(speedDay=" + this.speedDay + ", speedNight=" + this.speedNight + ", networkCardItems=" + this.networkCardItems + ")";
    }
}
