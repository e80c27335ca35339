/*
 * Holds the phone numbers and services of a VoIP entry; TariffDetails extracts the numbers from
 * the entry's phone number data, or uses an empty list when the attributes are missing or of
 * another type. Equality and hashing cover both lists.
 */
package service;

import java.util.ArrayList;
import java.util.List;

import app.phone.PhoneNumber;

import kotlin.jvm.internal.Intrinsics;

public final class Voip {
    public final List<PhoneNumber> phoneNumbers;
    public final List<ServiceItem> services;

    /**
     * Lists are stored as given; both must be non-null because hashCode calls hashCode on them
     * directly.
     */
    public Voip(List<PhoneNumber> phoneNumbers, ArrayList services) {
        this.phoneNumbers = phoneNumbers;
        this.services = services;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Voip)) {
            return false;
        }
        Voip voip = (Voip) obj;
        if (!Intrinsics.areEqual(this.phoneNumbers, voip.phoneNumbers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.services, voip.services)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.services.hashCode() + (this.phoneNumbers.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Voip(phoneNumbers=" + this.phoneNumbers + ", services=" + this.services + ")";
    }
}
