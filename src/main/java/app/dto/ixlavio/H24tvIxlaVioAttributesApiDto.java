/*
 * Holds the type string and phone number of one H24tvIxlaVioAttributesApiDto value, as built by
 * H24tvIxlaVioAttributesApiDtoSerializer after decoding. The constructor receives a bit mask of
 * the elements the decoder saw. It throws the missing-field error when phone_number is absent and
 * falls back to "h_24_tv" when type is absent. Equality, hashing and the text form all use both
 * fields.
 */
package app.dto.ixlavio;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class H24tvIxlaVioAttributesApiDto extends IxlaVioAttributesApiDto {
    public static final H24tvIxlaVioAttributesApiDtoCompanion Companion = new H24tvIxlaVioAttributesApiDtoCompanion();
    public final String phoneNumber;
    public final String type;

    /**
     * Bit 0 of seenFields stands for type and bit 1 for phone_number, matching the descriptor's
     * element indexes. seenFields 2 yields type "h_24_tv", while 1 fails the check below.
     */
    public H24tvIxlaVioAttributesApiDto(int seenFields, String type, String phoneNumber) {
        super();
        // phone_number (bit 1) is required
        if (2 != (seenFields & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 2, H24tvIxlaVioAttributesApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seenFields & 1) == 0) {
            this.type = "h_24_tv";
        } else {
            this.type = type;
        }
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof H24tvIxlaVioAttributesApiDto)) {
            return false;
        }
        H24tvIxlaVioAttributesApiDto other = (H24tvIxlaVioAttributesApiDto) obj;
        String type = other.type;
        if (Intrinsics.areEqual(this.type, type) && Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Type "a" with phoneNumber "b" hashes to 97 * 31 + 98 = 3105.
        return this.phoneNumber.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("H24tvIxlaVioAttributesApiDto(type=").append(this.type).append(", phoneNumber=").append(this.phoneNumber).append(")").toString();
    }
}
