/*
 * Supplies a display text for one captured service item as a no-argument Function0. Selector 0
 * asks CaTVAdapter for the primary text, and any other value for the secondary text. The lookup
 * runs on each invoke, not when the function is created.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.tariffDetail;

import kotlin.jvm.functions.Function0;

import service.ServiceItem;

public final class CaTvActionFunction implements Function0 {
    public final int functionId;
    public final ServiceItem serviceItem;

    /**
     * The selector comes second here, after the item, although it is stored first.
     */
    public CaTvActionFunction(ServiceItem serviceItem, int i) {
        this.functionId = i;
        this.serviceItem = serviceItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.functionId;
        ServiceItem serviceItem = this.serviceItem;
        switch (i) {
            case 0:
                return CaTVAdapter.getPrimaryText(serviceItem);
            default:
                return CaTVAdapter.getSecondaryText(serviceItem);
        }
    }
}
