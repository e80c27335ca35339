/*
 * Voip attribute variant holding a type string and a list of phone-number entries.
 * VoipAttributesSerializer builds it through the mask constructor and reads the list serializer
 * from the static serializers array. The Companion hands out that serializer.
 */
package app.dto.ixlavio;

import java.util.List;

import kotlinx.serialization.internal.ArrayListSerializer;
import phonenumber.dto.PhoneNumberDataApiDtoSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class VoipIxlaVioAttributesApiDto extends IxlaVioAttributesApiDto {
    public static final VoipAttributesCompanion Companion;
    /**
     * The array is indexed by element. Slot 1 is the list serializer for phone_numbers; slot 0 is
     * null because type uses the string serializer directly.
     */
    public static final KSerializer[] serializers;
    public final String type;
    public final List phoneNumbers;

    static {
        Companion = new VoipAttributesCompanion();
        serializers = new KSerializer[] { null, new ArrayListSerializer(PhoneNumberDataApiDtoSerializer.INSTANCE) };
    }

    // Called by the generated serializer; the mask holds one bit per field that was read
    public VoipIxlaVioAttributesApiDto(final int mask, final String type, final List phoneNumbers) {
        // Only bit 0x2 (phone_numbers) is mandatory. Example: mask 0x1 gives 0x1 & 0x2 = 0, which
        // differs from 0x2, so the missing-field exception is thrown.
        if (0x2 != (mask & 0x2)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0x2, VoipAttributesSerializer.instance.getDescriptor());
            throw null;
        }
        // A clear bit 0x1 means type was absent, so it takes the same default that serialize
        // omits. This keeps a write-then-read round trip equal.
        if ((mask & 0x1) == 0x0) {
            this.type = "voip";
        }
        else {
            this.type = type;
        }
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof VoipIxlaVioAttributesApiDto)) {
                return false;
            }
            final VoipIxlaVioAttributesApiDto voipIxlaVioAttributesApiDto = (VoipIxlaVioAttributesApiDto)o;
            if (!Intrinsics.areEqual(this.type, voipIxlaVioAttributesApiDto.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.phoneNumbers, voipIxlaVioAttributesApiDto.phoneNumbers)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * type hash + list hash, combining the fields in declaration order. Both
        // fields are non-null when the serializer built the object.
        return this.phoneNumbers.hashCode() + this.type.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "VoipIxlaVioAttributesApiDto(type=" + this.type + ", phoneNumbers=" + this.phoneNumbers + ")";
    }
}
