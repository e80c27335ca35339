/*
 * Holds one immutable address record: numeric ids, street parts, level and entrance numbers, a
 * region id, a search string and an optional city. equals and hashCode both walk all fourteen
 * fields in declaration order, so two instances built from equal arguments compare equal and hash
 * alike. toString prints every field in that same order.
 */
package app.address;

import kotlin.jvm.internal.Intrinsics;

import app.model.City;

public final class Address {
    public final long id;
    public final long userId;
    public final long typeId;
    public final String streetCode;
    public final String number;
    public final String fraction;
    public final String block;
    public final String building;
    public final int level;
    public final int entrance;
    public final String flatOffice;
    public final long regionId;
    public final String searchText;
    /**
     * This is the only reference field the constructor does not null-check, so it may be null.
     * equals and hashCode both handle that case explicitly.
     */
    public final City city;

    /**
     * A null in any of the seven String parameters throws a NullPointerException naming that
     * parameter before any field is assigned. city is accepted as null.
     */
    public Address(long id, long userId, long typeId, String streetCode, String number, String fraction, String block, String building, int level, int entrance, String flatOffice, long regionId, String searchText, City city) {
        Intrinsics.checkNotNullParameter(streetCode, "streetCode");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(fraction, "fraction");
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(building, "building");
        Intrinsics.checkNotNullParameter(flatOffice, "flatOffice");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        this.id = id;
        this.userId = userId;
        this.typeId = typeId;
        this.streetCode = streetCode;
        this.number = number;
        this.fraction = fraction;
        this.block = block;
        this.building = building;
        this.level = level;
        this.entrance = entrance;
        this.flatOffice = flatOffice;
        this.regionId = regionId;
        this.searchText = searchText;
        this.city = city;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut. The type check below returns false for null and for any object that
        // is not an Address.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Address)) {
            return false;
        }
        Address address = (Address) other;
        // Fields are compared one by one and the method returns false at the first difference.
        // Primitives use != and references use a null-safe equality, so the order changes speed
        // but not the result.
        if (this.id != address.id) {
            return false;
        }
        if (this.userId != address.userId) {
            return false;
        }
        if (this.typeId != address.typeId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streetCode, address.streetCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, address.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fraction, address.fraction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.block, address.block)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.building, address.building)) {
            return false;
        }
        if (this.level != address.level) {
            return false;
        }
        if (this.entrance != address.entrance) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flatOffice, address.flatOffice)) {
            return false;
        }
        if (this.regionId != address.regionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchText, address.searchText)) {
            return false;
        }
        // Two null cities are equal. A null city and a non-null city are not.
        return Intrinsics.areEqual(this.city, address.city);
    }

    @Override
    public int hashCode() {
        // Each field is folded into a running int with the multiply-by-31 step, and overflow
        // wraps. For example, id 1 and userId 2 give 31 * 1 + 2 = 33 before typeId is added. The
        // fold covers exactly the fields equals compares, so equal objects get equal hashes.
        int _hash = Long.hashCode(this.id);
        _hash = (31 * _hash) + Long.hashCode(this.userId);
        _hash = (31 * _hash) + Long.hashCode(this.typeId);
        // The String fields are dereferenced directly, which the constructor's null checks allow.
        _hash = (31 * _hash) + this.streetCode.hashCode();
        _hash = (31 * _hash) + this.number.hashCode();
        _hash = (31 * _hash) + this.fraction.hashCode();
        _hash = (31 * _hash) + this.block.hashCode();
        _hash = (31 * _hash) + this.building.hashCode();
        _hash = (31 * _hash) + Integer.hashCode(this.level);
        _hash = (31 * _hash) + Integer.hashCode(this.entrance);
        _hash = (31 * _hash) + this.flatOffice.hashCode();
        _hash = (31 * _hash) + Long.hashCode(this.regionId);
        _hash = (31 * _hash) + this.searchText.hashCode();
        // A null city adds 0, matching the null-safe comparison in equals.
        return (31 * _hash) + (this.city == null ? 0 : this.city.hashCode());
    }

    @Override
    public String toString() {
        // A null city prints as the text null through string concatenation.
        return "Address(id=" + this.id + ", userId=" + this.userId + ", typeId=" + this.typeId + ", streetCode=" + this.streetCode + ", number=" + this.number + ", fraction=" + this.fraction + ", block=" + this.block + ", building=" + this.building + ", level=" + this.level + ", entrance=" + this.entrance + ", flatOffice=" + this.flatOffice + ", regionId=" + this.regionId + ", searchText=" + this.searchText + ", city=" + this.city + ")";
    }
}
