/*
 * Immutable request carrying a phone DTO and a code string. AddPhoneNumberApiRequestSerializer
 * creates it via the bitmask constructor, or callers create it directly. equals, hashCode and
 * toString cover both fields, and toString labels the phone as phoneNumber.
 */
package app.profile.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import phonenumber.dto.PhoneNumberApiDto;

@Serializable
public final class AddPhoneNumberApiRequest {
    public static final AddPhoneNumberApiRequestCompanion Companion = new AddPhoneNumberApiRequestCompanion();

    public final PhoneNumberApiDto phone;
    public final String code;

    public AddPhoneNumberApiRequest(int bits, PhoneNumberApiDto phone, String code) {
        // Bit 0 is phone and bit 1 is code, and both must be set. For example, bits 2 (code only)
        // fails 2 & 3 == 3, and the helper throws MissingFieldException.
        if ((bits & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(bits, 3, AddPhoneNumberApiRequestSerializer.instance.getDescriptor());
            throw null;
        }
        this.phone = phone;
        this.code = code;
    }

    public AddPhoneNumberApiRequest(PhoneNumberApiDto phone, String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.phone = phone;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddPhoneNumberApiRequest)) {
            return false;
        }
        AddPhoneNumberApiRequest req = (AddPhoneNumberApiRequest) other;
        return Intrinsics.areEqual(phone, req.phone) && Intrinsics.areEqual(code, req.code);
    }

    @Override
    public int hashCode() {
        // Computes phone.hashCode() * 31 + code.hashCode(), the usual ordered-field fold.
        return code.hashCode() + (phone.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "AddPhoneNumberApiRequest(phoneNumber=" + phone + ", code=" + code + ")";
    }
}
