/*
 * Value class pairing an IxlaVioInfo with a list of service items, with equality, hashing and text
 * form built from both.
 */
package macro;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IxlaVio {
    public final IxlaVioInfo info;
    public final List<service.ServiceItem> services;

    /**
     * The list is stored as given, so later changes to it show through this object. A null list,
     * or a null item in it, makes the loop below throw NullPointerException.
     */
    public IxlaVio(IxlaVioInfo ixlaVioInfo, ArrayList<service.ServiceItem> list) {
        Intrinsics.checkNotNullParameter(ixlaVioInfo, "info");
        this.info = ixlaVioInfo;
        this.services = list;
        for (service.ServiceItem item : list) {
            double amount = item.cost;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxlaVio)) {
            return false;
        }
        IxlaVio ixlaVio = (IxlaVio) obj;
        if (!Intrinsics.areEqual(this.info, ixlaVio.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(services, ixlaVio.services)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int infoHashCode = this.info.hashCode();
        // 31 times the info hash plus the list hash, consistent with equals.
        return services.hashCode() + (infoHashCode * 31);
    }

    public final String toString() {
        return "IxlaVio(info=" + this.info + ", services=" + services + ")";
    }
}
