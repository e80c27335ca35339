package service;

import animation.HashCombiner;
import catalog.ServiceInfo;
import catalog.ServiceSource;
import intrinsics.Intrinsics;

/**
 * One service entry. The primitive fields use exact comparisons, and definition is required and
 * never null.
 */
public final class ServiceItem {
    public final double cost;
    public final ServiceInfo definition;
    public final long id;
    public final boolean connected;

    /**
     * Items built from a ServiceSource are always marked connected.
     */
    public ServiceItem(ServiceSource source) {
        this(source.cost, source.id, source.definition, true);
    }

    public ServiceItem(double cost, long id, ServiceInfo definition, boolean connected) {
        Intrinsics.checkNotNullParameter(definition, "definition");
        this.id = id;
        this.definition = definition;
        this.connected = connected;
        this.cost = cost;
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
        // Double.compare agrees with Double.hashCode below: NaN equals NaN, and 0.0 differs from
        // -0.0.
        return Double.compare(this.cost, serviceItem.cost) == 0;
    }

    @Override
    public final int hashCode() {
        // Hash order is id, definition, connected, then cost.
        int result = (this.definition.hashCode() + (Long.hashCode(this.id) * 31)) * 31;
        return Double.hashCode(this.cost) + HashCombiner.combineBoolean(this.connected, result, 31);
    }

    @Override
    public final String toString() {
        return "ServiceItem(id=" + this.id + ", definition=" + this.definition + ", connected=" + this.connected + ", cost=" + this.cost + ")";
    }
}
