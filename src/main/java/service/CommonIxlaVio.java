/*
 * Pairs a service's info with its list of service items, built from the raw pair, from tariff
 * details or from account service details. Equality and hashing use both fields. Two instances
 * built from details with equal info and equal items therefore compare equal.
 */
package service;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.services.IxlaVioDetails;
import app.services.TariffIxlaVioDetails;


import macro.IxlaVioInfo;


import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CommonIxlaVio {
    public final IxlaVioInfo info;
    public final List<ServiceItem> services;

    public CommonIxlaVio(IxlaVioInfo ixlaVioInfo, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(ixlaVioInfo, "info");
        this.info = ixlaVioInfo;
        this.services = arrayList;
    }

    /**
     * The item list comes from ServiceItem.addServices applied to a fresh empty list and the
     * tariff details.
     */
    public CommonIxlaVio(TariffIxlaVioDetails details) {
        this(details.info, ServiceItem.addServices(new ArrayList(), details));
    }

    public CommonIxlaVio(IxlaVioDetails details) {
        // Each source service becomes one ServiceItem in the same order; an empty services list
        // gives an empty item list.
        Iterable tariffServices = details.services;
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(tariffServices, 10));
        Iterator iterator = tariffServices.iterator();

        while (iterator.hasNext()) {
            ServiceSource serviceCost = (ServiceSource) iterator.next();
            ServiceItem serviceItem = new ServiceItem(serviceCost);
            list.add(serviceItem);
        }

        // The info is checked only after the items are built, so a null info fails after the
        // mapping work has already run.
        Intrinsics.checkNotNullParameter(details.info, "info");

        IxlaVioInfo ixlaVioInfo = details.info;
        this.info = ixlaVioInfo;
        this.services = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonIxlaVio)) {
            return false;
        }
        CommonIxlaVio ixlaVio = (CommonIxlaVio) obj;
        if (!Intrinsics.areEqual(this.info, ixlaVio.info)) {
            return false;
        }
        return Intrinsics.areEqual(this.services, ixlaVio.services);
    }

    public final int hashCode() {
        return this.services.hashCode() + (this.info.hashCode() * 31);
    }

    public final String toString() {
        return "CommonIxlaVio(info=" + this.info + ", services=" + this.services + ")";
    }
}
