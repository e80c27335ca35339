/*
 * Immutable request for making a phone number the main one, confirmed by a code. It has the same
 * shape, null checks and equality rules as AddPhoneNumberRequest but is a distinct type.
 */
package profile.model;

import app.phone.PhoneNumber;
import kotlin.jvm.internal.Intrinsics;

public final class SetPhoneNumberAsMainRequest {
    public final String code;
    public final PhoneNumber phoneNumber;

    public SetPhoneNumberAsMainRequest(PhoneNumber phoneNumber, String code) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(code, "code");
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPhoneNumberAsMainRequest)) {
            return false;
        }
        SetPhoneNumberAsMainRequest setPhoneNumberAsMainRequest = (SetPhoneNumberAsMainRequest) obj;
        // An AddPhoneNumberRequest with the same fields is never equal to this, because the
        // instanceof check rejects it.
        return Intrinsics.areEqual(this.phoneNumber, setPhoneNumberAsMainRequest.phoneNumber) && Intrinsics.areEqual(this.code, setPhoneNumberAsMainRequest.code);
    }

    public int hashCode() {
        return this.code.hashCode() + (this.phoneNumber.hashCode() * 31);
    }

    public String toString() {
        return "SetPhoneNumberAsMainRequest(phoneNumber=" + this.phoneNumber + ", code=" + this.code + ")";
    }
}
