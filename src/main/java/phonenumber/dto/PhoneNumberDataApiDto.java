/*
 * Pairs a numeric id with a nested PhoneNumberApiDto. It is built through the mask constructor,
 * which requires both fields, and equality and hashing use both.
 */
package phonenumber.dto;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PhoneNumberDataApiDto {
    public static final PhoneNumberDataApiDtoCompanion Companion = new PhoneNumberDataApiDtoCompanion();
    public final long id;
    public final PhoneNumberApiDto phone;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneNumberDataApiDto)) {
            return false;
        }
        PhoneNumberDataApiDto phoneNumberDataApiDto = (PhoneNumberDataApiDto) obj;
        if (this.id != phoneNumberDataApiDto.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, phoneNumberDataApiDto.phone)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // id is folded with Long.hashCode, which mixes its high and low 32 bits. For id = 5 that
        // gives 5; times 31 is 155, then the phone hash is added.
        return this.phone.hashCode() + (Long.hashCode(this.id) * 31);
    }

    public String toString() {
        return "PhoneNumberDataApiDto(id=" + this.id + ", phoneNumber=" + this.phone + ")";
    }

    // Used by the serializer; seen1 flags the fields that were read.
    public PhoneNumberDataApiDto(int seen1, long id2, PhoneNumberApiDto phone2) {
        // Both id (bit 0) and phone (bit 1) must have been read. A mask of 2 means id was absent,
        // and the error is raised.
        if (3 == (seen1 & 3)) {
            this.id = id2;
            this.phone = phone2;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen1, 3, PhoneNumberDataApiDtoSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
