/*
 * Holds a phone number and its extension, both as non-null strings. The two-argument constructor
 * is for callers and rejects null with a NullPointerException. The three-argument one is used by
 * PhoneNumberApiDtoSerializer and accepts the fields only when both bits of its mask are set.
 */
package phonenumber.dto;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;


@Serializable
public final class PhoneNumberApiDto {
    public static final PhoneNumberApiDtoCompanion Companion = new PhoneNumberApiDtoCompanion();
    public final String extension;
    public final String phoneNumber;

    public PhoneNumberApiDto(String extension2, String phoneNumber2) {
        Intrinsics.checkNotNullParameter(extension2, "extension");
        Intrinsics.checkNotNullParameter(phoneNumber2, "phoneNumber");
        this.extension = extension2;
        this.phoneNumber = phoneNumber2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneNumberApiDto)) {
            return false;
        }
        PhoneNumberApiDto phoneNumberApiDto = (PhoneNumberApiDto) obj;
        if (!Intrinsics.areEqual(this.extension, phoneNumberApiDto.extension)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, phoneNumberApiDto.phoneNumber)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two string hashes as extension * 31 + phoneNumber. For example, hashes 97
        // and 98 give 97 * 31 + 98 = 3105.
        int hashCode = this.extension.hashCode() * 31;
        return this.phoneNumber.hashCode() + hashCode;
    }

    public String toString() {
        return new StringBuilder("PhoneNumberApiDto(extension=").append(this.extension).append(", phoneNumber=").append(this.phoneNumber).append(")").toString();
    }

    // Used by the serializer; seen1 flags the fields that were read.
    public PhoneNumberApiDto(int seen1, String extension2, String phoneNumber2) {
        // Mask 3 needs bit 0 (extension) and bit 1 (phone_number). seen1 = 1 gives 1 & 3 = 1, so
        // the missing-field error is raised.
        if (3 == (seen1 & 3)) {
            this.extension = extension2;
            this.phoneNumber = phoneNumber2;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen1, 3, PhoneNumberApiDtoSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
