/*
 * Immutable request naming a phone record by numeric id, together with a phone DTO and a code.
 * UpdatePhoneNumberApiRequestSerializer builds it from a decoded presence bitmask, or callers
 * build it directly. Value equality and hashing cover all three fields, and toString prints the id
 * under the label contactId.
 */
package app.profile.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import phonenumber.dto.PhoneNumberApiDto;

@Serializable
public final class UpdatePhoneNumberApiRequest {
    public static final UpdatePhoneNumberApiRequestCompanion Companion = new UpdatePhoneNumberApiRequestCompanion();

    public final long phoneId;
    public final PhoneNumberApiDto phone;
    public final String code;

    public UpdatePhoneNumberApiRequest(int bits, long id, PhoneNumberApiDto phone, String code) {
        // The three required fields map to bits 1, 2 and 4 (phone_id, phone, code). For example,
        // bits 5 gives 5 & 7 = 5, so the missing phone triggers MissingFieldException.
        if ((bits & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(bits, 7, UpdatePhoneNumberApiRequestSerializer.instance.getDescriptor());
            throw null;
        }
        this.phoneId = id;
        this.phone = phone;
        this.code = code;
    }

    public UpdatePhoneNumberApiRequest(long id, PhoneNumberApiDto phone, String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.phoneId = id;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatePhoneNumberApiRequest)) {
            return false;
        }
        UpdatePhoneNumberApiRequest req = (UpdatePhoneNumberApiRequest) other;
        return phoneId == req.phoneId && Intrinsics.areEqual(phone, req.phone) && Intrinsics.areEqual(code, req.code);
    }

    @Override
    public int hashCode() {
        long id = phoneId;
        // Folds the fields as ((idHash * 31) + phoneHash) * 31 + codeHash, with idHash computed by
        // the Long.hashCode formula; for example, id 5 gives idHash 5.
        return code.hashCode() + ((phone.hashCode() + (((int) (id ^ (id >>> 32))) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdatePhoneNumberApiRequest(contactId=");
        sb.append(phoneId);
        sb.append(", phoneNumber=");
        sb.append(phone);
        sb.append(", code=");
        return sb.append(code).append(")").toString();
    }
}
