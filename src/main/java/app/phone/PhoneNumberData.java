/*
 * Ties a numeric id to a PhoneNumber. Two instances are equal only when the ids match and the
 * phone numbers are equal by PhoneNumber.equals, and the hash combines both fields in the same
 * order.
 */
package app.phone;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberData {
    public final long id;
    public final PhoneNumber phoneNumber;

    public PhoneNumberData(final long id, final PhoneNumber phoneNumber) {
        super();
        this.id = id;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumberData)) {
            return false;
        }
        PhoneNumberData data = (PhoneNumberData) other;
        if (this.id != data.id) {
            return false;
        }
        return Intrinsics.areEqual(this.phoneNumber, data.phoneNumber);
    }

    @Override
    public final int hashCode() {
        // The id's hash times 31 plus the phone number's hash, so objects that are equal under
        // equals get equal hashes.
        int result = Long.hashCode(this.id) * 31;
        return this.phoneNumber.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PhoneNumberData(id=" + this.id + ", phoneNumber=" + this.phoneNumber + ")";
    }
}
