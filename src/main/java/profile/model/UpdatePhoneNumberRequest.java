/*
 * Immutable request that replaces the number of an existing contact, identified by contactId, with
 * a confirming code. Equality needs all three fields to match.
 */
package profile.model;

import app.phone.PhoneNumber;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatePhoneNumberRequest {
    public final String code;
    public final long contactId;
    public final PhoneNumber phoneNumber;

    /**
     * contactId is a primitive long, so it cannot be null and needs no check; the number and code
     * must not be null.
     */
    public UpdatePhoneNumberRequest(long contactId, PhoneNumber phoneNumber, String code) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(code, "code");
        this.contactId = contactId;
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePhoneNumberRequest)) {
            return false;
        }
        UpdatePhoneNumberRequest updatePhoneNumberRequest = (UpdatePhoneNumberRequest) obj;
        return this.contactId == updatePhoneNumberRequest.contactId && Intrinsics.areEqual(this.phoneNumber, updatePhoneNumberRequest.phoneNumber) && Intrinsics.areEqual(this.code, updatePhoneNumberRequest.code);
    }

    public int hashCode() {
        // Hash order is contactId, phoneNumber, code. Long.hashCode folds the 64-bit id into an
        // int by XOR of its high and low halves, so ids beyond the int range still spread.
        return this.code.hashCode() + ((this.phoneNumber.hashCode() + (Long.hashCode(this.contactId) * 31)) * 31);
    }

    public String toString() {
        long contactId = this.contactId;
        PhoneNumber phoneNumber = this.phoneNumber;
        String code = this.code;
        return "UpdatePhoneNumberRequest(contactId=" + contactId + ", phoneNumber=" + phoneNumber + ", code=" + code + ")";
    }
}
