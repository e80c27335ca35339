/*
 * Groups an IxlaVioInfo with two lists, the tariff's own services and additional services, as a
 * value object whose equals, hashCode and toString cover all three fields.
 */
package app.model.connection;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import macro.IxlaVioInfo;

public final class TariffIxlaVio {
    public final List additionalServices;
    public final IxlaVioInfo info;
    public final List tariffServices;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TariffIxlaVio)) {
            return false;
        }
        TariffIxlaVio tariffIxlaVio = (TariffIxlaVio) obj;
        // Lists are compared with List.equals, so element order matters and moving a service from
        // one list to the other breaks equality.
        if (!Intrinsics.areEqual(this.info, tariffIxlaVio.info) || !Intrinsics.areEqual(this.tariffServices, tariffIxlaVio.tariffServices) || !Intrinsics.areEqual(this.additionalServices, tariffIxlaVio.additionalServices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (info * 31 + tariffServices) * 31 + additionalServices over the parts' hashes;
        // both lists are hashed without a null check, so each must be non-null.
        return this.additionalServices.hashCode() + (this.info.hashCode() * 31 + this.tariffServices.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        IxlaVioInfo ixlaVioInfo = this.info;
        List tariffServices = this.tariffServices;
        List additionalServices = this.additionalServices;
        StringBuilder sb = new StringBuilder("TariffIxlaVio(info=");
        sb.append(ixlaVioInfo);
        sb.append(", tariffServices=");
        sb.append(tariffServices);
        sb.append(", additionalServices=");
        sb.append(additionalServices);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only info is checked for null; the ArrayList arguments are kept as given.
     */
    public TariffIxlaVio(IxlaVioInfo ixlaVioInfo, ArrayList tariffServices, ArrayList additionalServices) {
        Intrinsics.checkNotNullParameter(ixlaVioInfo, "info");
        this.info = ixlaVioInfo;
        this.tariffServices = tariffServices;
        this.additionalServices = additionalServices;
    }
}
