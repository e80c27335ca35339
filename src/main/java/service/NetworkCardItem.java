/*
 * Pairs one network card with the service TariffDetails found for it by serviceId, or with null
 * when the card has no serviceId or no additional service matches. The card is required; the
 * service is optional and counts 0 in the hash.
 */
package service;

import app.network.NetworkCard;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkCardItem {

    public final NetworkCard networkCard;

    public final ServiceItem service;

    /**
     * The priceInfo argument is stored as the service field.
     */
    public NetworkCardItem(NetworkCard networkCard, ServiceItem priceInfo) {
        // Rejects a null card at construction, so equals and hashCode can use it without null
        // checks.
        Intrinsics.checkNotNullParameter(networkCard, "networkCard");
        this.networkCard = networkCard;
        this.service = priceInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkCardItem)) {
            return false;
        }
        NetworkCardItem networkCardItem = (NetworkCardItem) obj;
        if (!Intrinsics.areEqual(this.networkCard, networkCardItem.networkCard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.service, networkCardItem.service)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int networkCardHash = this.networkCard.hashCode() * 31;
        ServiceItem priceInfo = this.service;
        return networkCardHash + (priceInfo == null ? 0 : priceInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "NetworkCardItem(networkCard=" + this.networkCard + ", service=" + this.service + ")";
    }
}
