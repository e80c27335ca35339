/*
 * Describes an IxlaVioInfo with two service lists, tariff and additional, plus optional
 * IxlaVioAttributes, and compares, hashes and prints them field by field in that order. List
 * equality is order-sensitive, so two instances listing the same services in a different order are
 * not equal.
 */
package app.services;

import macro.IxlaVioInfo;

import java.util.ArrayList;
import java.util.List;

import service.attributes.IxlaVioAttributes;


import kotlin.jvm.internal.Intrinsics;

public final class TariffIxlaVioDetails {
    public final IxlaVioInfo info;
    public final List tariffServices;
    public final List additionalServices;
    public final IxlaVioAttributes attributes;

    /**
     * Both lists arrive as ArrayList and are stored without copying, so the caller's lists and
     * this object share contents.
     */
    public TariffIxlaVioDetails(
        final IxlaVioInfo info,
        final ArrayList tariffServices,
        final ArrayList additionalServices,
        final IxlaVioAttributes attributes
    ) {
        super();
        this.info = info;
        this.tariffServices = tariffServices;
        this.additionalServices = additionalServices;
        this.attributes = attributes;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TariffIxlaVioDetails)) {
            return false;
        }
        TariffIxlaVioDetails details = (TariffIxlaVioDetails) other;
        if (!Intrinsics.areEqual(this.info, details.info)) {
            return false;
        }
        // tariffServices and additionalServices are compared separately, so moving a service from
        // one list to the other makes the objects unequal.
        if (!Intrinsics.areEqual(this.tariffServices, details.tariffServices)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalServices, details.additionalServices)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attributes, details.attributes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.info.hashCode() * 31;
        result = (result + this.tariffServices.hashCode()) * 31;
        result = (result + this.additionalServices.hashCode()) * 31;
        IxlaVioAttributes attributes = this.attributes;
        // A null attributes adds 0. The three earlier fields are each folded in with a factor of
        // 31, giving 29791·info + 961·tariff + 31·additional + attributes in int arithmetic.
        return result + (attributes == null ? 0 : attributes.hashCode());
    }

    @Override
    public final String toString() {
        return "TariffIxlaVioDetails(info="
            + this.info
            + ", tariffServices="
            + this.tariffServices
            + ", additionalServices="
            + this.additionalServices
            + ", attributes="
            + this.attributes
            + ")";
    }
}
