/*
 * Immutable record of a network card id, a connection id, an ip and mac, and an optional service
 * id, compared and hashed by value.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkCard {

    public final long id;
    public final long connectionId;
    public final String ip;
    public final String mac;
    public final Long serviceId;

    public NetworkCard(long id, long connectionId, String ip,
                       String mac, Long serviceId) {
        // ip and mac must be non-null, while serviceId may be null; hashCode depends on this
        // split.
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(mac, "mac");

        this.id = id;
        this.connectionId = connectionId;
        this.ip = ip;
        this.mac = mac;
        this.serviceId = serviceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkCard)) return false;

        NetworkCard that = (NetworkCard) o;

        if (this.id != that.id) return false;
        if (this.connectionId != that.connectionId) return false;
        if (!Intrinsics.areEqual(this.ip, that.ip)) return false;
        if (!Intrinsics.areEqual(this.mac, that.mac)) return false;
        // areEqual lets two null serviceIds match.
        if (!Intrinsics.areEqual(this.serviceId, that.serviceId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each long is folded as high XOR low 32 bits, and the fields are combined with multiplier
        // 31 in the same order as in equals. A null serviceId adds 0.
        int result = (int) (this.id ^ this.id >>> 32);
        result = 31 * result + (int) (this.connectionId ^ this.connectionId >>> 32);
        result = 31 * result + this.ip.hashCode();
        result = 31 * result + this.mac.hashCode();
        result = 31 * result + (this.serviceId == null ? 0 : this.serviceId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NetworkCard(id=" + this.id + ", connectionId=" + this.connectionId +
                ", ip=" + this.ip + ", mac=" + this.mac +
                ", serviceId=" + this.serviceId + ")";
    }
}
