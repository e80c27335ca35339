/*
 * Carries the phone number for which an SMS code is requested, together with its extension, and
 * derives the full dialling string once at construction. Equality and hashing use only the
 * extension and the raw number, since the formatted string follows from both.
 */
package auth;

import app.phone.PhoneNumberExtension;
import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeRequest {
    public final PhoneNumberExtension phoneNumberExtension;
    public final String phoneNumber;
    public final String formattedPhoneNumber;

    public SmsCodeRequest(PhoneNumberExtension phoneNumberExtension, String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumberExtension, "phoneNumberExtension");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumberExtension = phoneNumberExtension;
        this.phoneNumber = phoneNumber;
        // The formatted number is the extension's startNumber followed by the raw number. For
        // example, a start of "+1" and phoneNumber "5550100" give "+15550100".
        this.formattedPhoneNumber = phoneNumberExtension.data.startNumber + phoneNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmsCodeRequest)) {
            return false;
        }
        SmsCodeRequest smsCodeRequest = (SmsCodeRequest) other;
        // The extension is compared by reference and the number by content; formattedPhoneNumber
        // is left out because it is computed from these two.
        if (this.phoneNumberExtension != smsCodeRequest.phoneNumberExtension || !Intrinsics.areEqual(this.phoneNumber, smsCodeRequest.phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.phoneNumberExtension.hashCode() * 31) + this.phoneNumber.hashCode();
    }

    @Override
    public String toString() {
        return "SmsCodeRequest(phoneNumberExtension=" + this.phoneNumberExtension + ", phoneNumber=" + this.phoneNumber + ")";
    }
}
