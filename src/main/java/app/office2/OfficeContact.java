/*
 * Immutable value linking a phone number to an office through officeId, with equals, hashCode and
 * toString over all three fields.
 */
package app.office2;


import app.phone.PhoneNumber;

import kotlin.jvm.internal.Intrinsics;

public final class OfficeContact {
    public final long id;
    public final long officeId;

    public final PhoneNumber phone;

    /**
     * phone is not null-checked here, yet hashCode dereferences it, so it must be non-null.
     */
    public OfficeContact(long id, long officeId, PhoneNumber phone) {
        this.id = id;
        this.officeId = officeId;
        this.phone = phone;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OfficeContact)) return false;
        OfficeContact contact = (OfficeContact) other;
        if (this.id != contact.id) return false;
        if (this.officeId != contact.officeId) return false;
        return Intrinsics.areEqual(this.phone, contact.phone);
    }

    public int hashCode() {
        // Uses the same 31-multiplier scheme as BusinessDay: id 1 and officeId 0 give 31 * 31 =
        // 961 before phone's hash is added.
        int hash = Long.hashCode(this.id) * 31;
        hash = (hash + Long.hashCode(this.officeId)) * 31;
        return this.phone.hashCode() + hash;
    }

    public String toString() {
        return "OfficeContact(id=" + this.id + ", officeId=" + this.officeId + ", phone=" + this.phone + ")";
    }
}
