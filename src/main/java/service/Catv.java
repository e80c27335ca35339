/*
 * Value type grouping cable TV attributes with two service item lists, with field-by-field
 * equality, hashing and text form. ServiceAccount builds one per CATV detail, putting all of the
 * detail's items in services and only those not matching a TV card id in additionalServices.
 */
package service;

import java.util.ArrayList;
import java.util.List;


import service.attributes.KtvIxlaVioAttributes;

import kotlin.jvm.internal.Intrinsics;


public final class Catv {
    public final KtvIxlaVioAttributes catv;
    public final List<ServiceItem> services;
    public final int channelNumber;
    public final List<ServiceItem> additionalServices;

    public Catv(KtvIxlaVioAttributes ktvIxlaVioAttributes, ArrayList arrayList, ArrayList arrayList2) {
        this.catv = ktvIxlaVioAttributes;
        this.services = arrayList;
        // The channel number is fixed for every instance and taken from no argument, so in
        // practice two instances differ only in the other three fields.
        this.channelNumber = 220;
        this.additionalServices = arrayList2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Catv)) {
            return false;
        }
        Catv catv = (Catv) obj;
        return Intrinsics.areEqual(this.catv, catv.catv) && Intrinsics.areEqual(this.services, catv.services) && this.channelNumber == catv.channelNumber && Intrinsics.areEqual(this.additionalServices, catv.additionalServices);
    }

    public final int hashCode() {
        KtvIxlaVioAttributes ktvIxlaVioAttributes = this.catv;
        // The attributes contribute only their tvCards hash, or 0 when absent; the parts fold as
        // ((cards*31 + services)*31 + channel)*31 + additionalServices.
        return this.additionalServices.hashCode() + (((ktvIxlaVioAttributes == null ? 0 : ktvIxlaVioAttributes.tvCards.hashCode()) * 31 + this.services.hashCode()) * 31 + Integer.hashCode(this.channelNumber)) * 31;
    }

    public final String toString() {
        return "Catv(catv=" + this.catv + ", services=" + this.services + ", channelNumber=" + this.channelNumber + ", additionalServices=" + this.additionalServices + ")";
    }
}
