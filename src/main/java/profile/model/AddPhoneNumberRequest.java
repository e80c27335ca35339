/*
 * Immutable request pairing a phone number with a code, compared and hashed over both fields in
 * the order phoneNumber, then code.
 */
package profile.model;

import app.phone.PhoneNumber;
import kotlin.jvm.internal.Intrinsics;

public final class AddPhoneNumberRequest {
    public final String code;
    public final PhoneNumber phoneNumber;

    /**
     * Note the parameter order: number first, code second; a null for either throws before any
     * field is set.
     */
    public AddPhoneNumberRequest(PhoneNumber phoneNumber, String code) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(code, "code");
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddPhoneNumberRequest)) {
            return false;
        }
        AddPhoneNumberRequest addPhoneNumberRequest = (AddPhoneNumberRequest) obj;
        return Intrinsics.areEqual(this.phoneNumber, addPhoneNumberRequest.phoneNumber) && Intrinsics.areEqual(this.code, addPhoneNumberRequest.code);
    }

    public int hashCode() {
        // Relies on PhoneNumber.hashCode staying consistent with its equals, since equality here
        // delegates to it.
        return this.code.hashCode() + (this.phoneNumber.hashCode() * 31);
    }

    public String toString() {
        return "AddPhoneNumberRequest(phoneNumber=" + this.phoneNumber + ", code=" + this.code + ")";
    }
}
