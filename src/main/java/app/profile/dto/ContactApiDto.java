/*
 * Holds an immutable contact record: its id, the owning user id, a PhoneNumberApiDto and three
 * flags for mailing, authentication and forwarding. The only constructor takes a bitmask from
 * ContactApiDtoSerializer.deserialize and checks that all six elements were read before assigning
 * fields. Equality and hashing compare the two ids first, then the phone number and the three
 * flags, in the descriptor's order. UserProfileApiDto holds these records in its contacts list and
 * as mainPhone.
 */
package app.profile.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import phonenumber.dto.PhoneNumberApiDto;

@Serializable
public final class ContactApiDto {
    public static final ContactApiDtoCompanion Companion = new ContactApiDtoCompanion();

    public final long id;

    public final boolean forwardingEnabled;

    public final boolean forAuth;

    public final PhoneNumberApiDto phoneNumber;

    public final boolean forMailing;

    public final long userId;

    /**
     * Bits 0 to 5 mark id, userId, phoneNumber, forMailing, forAuth and forwardingEnabled. For
     * example, input without another_routing gives mask 31, and 31 & 63 = 31, so the missing-field
     * exception is thrown.
     */
    public ContactApiDto(int seenMask, long id, long userId, PhoneNumberApiDto phoneNumber, boolean forMailing, boolean forAuth, boolean forwardingEnabled) {
        // All six fields are required
        if (63 != (seenMask & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 63, ContactApiDtoSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.userId = userId;
        this.phoneNumber = phoneNumber;
        this.forMailing = forMailing;
        this.forAuth = forAuth;
        this.forwardingEnabled = forwardingEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactApiDto)) {
            return false;
        }
        ContactApiDto contactApiDto = (ContactApiDto) obj;
        if (this.id != contactApiDto.id) {
            return false;
        }
        if (this.userId != contactApiDto.userId) {
            return false;
        }
        // The phone number is compared through its own equals, so two contacts match only if
        // PhoneNumberApiDto considers their numbers equal.
        if (!Intrinsics.areEqual(this.phoneNumber, contactApiDto.phoneNumber)) {
            return false;
        }
        if (this.forMailing != contactApiDto.forMailing) {
            return false;
        }
        if (this.forAuth != contactApiDto.forAuth) {
            return false;
        }
        if (this.forwardingEnabled != contactApiDto.forwardingEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit id into 32 bits as (int)(value ^ (value >>> 32)). For
        // example, id 5 hashes to 5.
        int result = Long.hashCode(this.id) * 31;
        result = (Long.hashCode(this.userId) + result) * 31;
        result = (this.phoneNumber.hashCode() + result) * 31;
        result = (Boolean.hashCode(this.forMailing) + result) * 31;
        result = (Boolean.hashCode(this.forAuth) + result) * 31;
        return Boolean.hashCode(this.forwardingEnabled) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ContactApiDto(id=");
        builder.append(this.id);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", forMailing=");
        builder.append(this.forMailing);
        builder.append(", forAuth=");
        builder.append(this.forAuth);
        builder.append(", forwardingEnabled=");
        builder.append(this.forwardingEnabled);
        builder.append(")");
        return builder.toString();
    }
}
