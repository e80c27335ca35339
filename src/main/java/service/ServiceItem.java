/*
 * A priced service with its definition and a connected flag, plus helpers that turn ServiceSource
 * entries from macro service details into items. TariffDetails calls addServices to grow service
 * lists one entry at a time; each call returns a fresh list and leaves its input untouched.
 */
package service;

import java.util.ArrayList;
import java.util.List;

import app.services.IxlaVioDetails;
import app.services.TariffIxlaVioDetails;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceItem {
    public final double cost;
    public final ServiceInfo definition;
    public final long id;
    public final boolean connected;

    /**
     * Items built from a ServiceSource are always marked connected, taking its cost, id and
     * definition.
     */
    public ServiceItem(ServiceSource source) {
        this(source.cost, source.id, source.definition, true);
    }

    public ServiceItem(double cost, long id, ServiceInfo definition, boolean connected) {
        // The definition is required, so equals and hashCode use it without null checks.
        Intrinsics.checkNotNullParameter(definition, "definition");
        this.id = id;
        this.definition = definition;
        this.connected = connected;
        this.cost = cost;
    }

    /**
     * A new list of items followed by the tariff services of details, each taken as connected, and
     * then its additional services as they are.
     */
    public static ArrayList addServices(List items, TariffIxlaVioDetails details) {
        // Copying items first means the caller's list, even an immutable empty one, is never
        // modified.
        ArrayList result = new ArrayList(items);
        for (Object source : details.tariffServices) {
            result.add(new ServiceItem((ServiceSource) source));
        }
        // Additional services are already ServiceItems and keep their own connected flag.
        result.addAll(details.additionalServices);
        return result;
    }

    /** A new list of items followed by the services of details, each taken as connected. */
    public static ArrayList addServices(List items, IxlaVioDetails details) {
        ArrayList result = new ArrayList(items);
        for (Object source : details.services) {
            result.add(new ServiceItem((ServiceSource) source));
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceItem)) {
            return false;
        }
        ServiceItem serviceItem = (ServiceItem) obj;
        if (this.id != serviceItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.definition, serviceItem.definition)) {
            return false;
        }
        if (this.connected != serviceItem.connected) {
            return false;
        }
        // Double.compare makes NaN costs compare equal and 0.0 differ from -0.0, matching
        // Double.hashCode.
        return Double.compare(this.cost, serviceItem.cost) == 0;
    }

    @Override
    public final int hashCode() {
        // Equal to folding id, definition, connected and cost in that order with factor 31.
        int result = (this.definition.hashCode() + (Long.hashCode(this.id) * 31)) * 31;
        return Double.hashCode(this.cost) + (result + Boolean.hashCode(this.connected)) * 31;
    }

    @Override
    public final String toString() {
        return "ServiceItem(id=" + this.id + ", definition=" + this.definition + ", connected=" + this.connected + ", cost=" + this.cost + ")";
    }
}
