/*
 * Groups an IxlaVioInfo, a list of services and optional IxlaVioAttributes into one value with
 * field-by-field equality, hashing and printing. In hashCode only attributes is treated as
 * possibly null; info and services are dereferenced directly.
 */
package app.services;

import macro.IxlaVioInfo;

import java.util.ArrayList;
import java.util.List;

import service.attributes.IxlaVioAttributes;


import kotlin.jvm.internal.Intrinsics;

public final class IxlaVioDetails {
    public final IxlaVioInfo info;
    public final List services;
    public final IxlaVioAttributes attributes;

    /**
     * services must be an ArrayList on entry but is exposed as a List. It is stored as given, so
     * later changes to the caller's list show through here.
     */
    public IxlaVioDetails(final IxlaVioInfo info, final ArrayList services, final IxlaVioAttributes attributes) {
        super();
        this.info = info;
        this.services = services;
        this.attributes = attributes;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IxlaVioDetails)) {
            return false;
        }
        IxlaVioDetails details = (IxlaVioDetails) other;
        if (!Intrinsics.areEqual(this.info, details.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.services, details.services)) {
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
        result = (result + this.services.hashCode()) * 31;
        IxlaVioAttributes attributes = this.attributes;
        // A null attributes contributes 0, so two details with equal info, equal services and no
        // attributes hash the same.
        return result + (attributes == null ? 0 : attributes.hashCode());
    }

    @Override
    public final String toString() {
        return "IxlaVioDetails(info=" + this.info + ", services=" + this.services + ", attributes=" + this.attributes + ")";
    }
}
