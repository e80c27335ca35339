/*
 * Immutable request pairing a phone DTO with a code string, built either from a decoded presence
 * bitmask or directly by callers. equals compares both fields, hashCode folds them as
 * phoneNumber.hashCode() * 31 + code.hashCode(), and toString prints both.
 */
package app.profile.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import phonenumber.dto.PhoneNumberApiDto;

@Serializable
public final class SetPhoneNumberAsMainApiRequest {

    public static final SetPhoneNumberAsMainApiRequestCompanion Companion = new SetPhoneNumberAsMainApiRequestCompanion();

    public final String code;

    public final PhoneNumberApiDto phoneNumber;

    /**
     * Both low bits of the mask must be set. For example, bits 1 gives 1 & 3 = 1, and the helper
     * throws MissingFieldException built from SetPhoneNumberAsMainApiRequestSerializer's
     * descriptor.
     */
    public SetPhoneNumberAsMainApiRequest(int bits, PhoneNumberApiDto phoneNumber, String code) {
        if ((bits & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(bits, 3, SetPhoneNumberAsMainApiRequestSerializer.instance.getDescriptor());
            throw null;
        }
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    /**
     * Intrinsics.checkNotNullParameter rejects a null code with an exception that names the
     * parameter.
     */
    public SetPhoneNumberAsMainApiRequest(PhoneNumberApiDto phoneNumber, String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPhoneNumberAsMainApiRequest)) {
            return false;
        }
        SetPhoneNumberAsMainApiRequest setPhoneNumberAsMainApiRequest = (SetPhoneNumberAsMainApiRequest) obj;
        // Intrinsics.areEqual compares null-safely, so two null fields count as equal.
        return Intrinsics.areEqual(this.phoneNumber, setPhoneNumberAsMainApiRequest.phoneNumber) && Intrinsics.areEqual(this.code, setPhoneNumberAsMainApiRequest.code);
    }

    @Override
    public int hashCode() {
        return this.code.hashCode() + (this.phoneNumber.hashCode() * 31);
    }

    public String toString() {
        return "SetPhoneNumberAsMainApiRequest(phoneNumber=" + this.phoneNumber + ", code=" + this.code + ")";
    }
}
