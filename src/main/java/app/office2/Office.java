/*
 * Immutable value for an office: its location, its opening days keyed by DayOfWeek and its phone
 * contacts. equals, hashCode and toString cover every field, and the map and list compare through
 * BusinessDay and OfficeContact equality.
 */
package app.office2;



import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Office {
    public final long id;

    public final String address;
    public final double latitude;
    public final double longitude;

    public final String city;

    /**
     * Keyed by weekday and built from the LinkedHashMap the constructor takes, which is stored as
     * given.
     */
    public final Map<java.time.DayOfWeek, BusinessDay> businessDays;

    public final List<OfficeContact> contact;

    public Office(long id, String address, double latitude, double longitude, String city, LinkedHashMap businessDays, ArrayList contact) {
        // Only address is null-checked, but hashCode also dereferences businessDays and contact,
        // so those must be non-null too; city may be null.
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.businessDays = businessDays;
        this.contact = contact;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Office)) return false;
        Office office = (Office) other;
        if (this.id != office.id) return false;
        if (!Intrinsics.areEqual(this.address, office.address)) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode, so equal offices hash alike.
        if (Double.compare(this.latitude, office.latitude) != 0) return false;
        if (Double.compare(this.longitude, office.longitude) != 0) return false;
        if (!Intrinsics.areEqual(this.city, office.city)) return false;
        // Map equality ignores insertion order, so two offices with the same days added in a
        // different order are equal.
        if (!Intrinsics.areEqual(this.businessDays, office.businessDays)) return false;
        return Intrinsics.areEqual(this.contact, office.contact);
    }

    public int hashCode() {
        int hash = Long.hashCode(this.id) * 31;
        hash = (hash + this.address.hashCode()) * 31;
        hash = (hash + Double.hashCode(this.latitude)) * 31;
        hash = (hash + Double.hashCode(this.longitude)) * 31;
        hash = (hash + (this.city == null ? 0 : this.city.hashCode())) * 31;
        hash = (this.businessDays.hashCode() + hash) * 31;
        return this.contact.hashCode() + hash;
    }

    public String toString() {
        return "Office(id=" + this.id + ", address=" + this.address + ", latitude=" + this.latitude
                + ", longitude=" + this.longitude + ", city=" + this.city + ", businessDays=" + this.businessDays + ", contact=" + this.contact + ")";
    }
}
