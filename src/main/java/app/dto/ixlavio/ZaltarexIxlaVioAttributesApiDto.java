/*
 * Attribute variant carrying a type string plus username and password strings.
 * ZaltarexAttributesSerializer.deserialize builds it through the mask constructor, and the
 * Companion returns that serializer. equals, hashCode and toString cover all three fields.
 */
package app.dto.ixlavio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class ZaltarexIxlaVioAttributesApiDto extends IxlaVioAttributesApiDto {
    public static final ZaltarexAttributesCompanion Companion;
    public final String type;
    public final String username;
    public final String password;

    static {
        Companion = new ZaltarexAttributesCompanion();
    }

    // Called by the generated serializer; the mask holds one bit per field that was read
    public ZaltarexIxlaVioAttributesApiDto(final int mask, final String type, final String username, final String password) {
        // Bits 0x2 and 0x4 (username and password) are mandatory; type is not. Example: mask 0x3
        // gives 0x3 & 0x6 = 0x2, not 0x6, so the missing-field exception is thrown for password.
        if (0x6 != (mask & 0x6)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0x6, ZaltarexAttributesSerializer.instance.getDescriptor());
            throw null;
        }
        // Bit 0x1 unset means the input had no "type", so the default "zaltarex" is used, the
        // same value serialize omits.
        if ((mask & 0x1) == 0x0) {
            this.type = "zaltarex";
        }
        else {
            this.type = type;
        }
        this.username = username;
        this.password = password;
    }

    @Override
    public final boolean equals(final Object o) {
        // Identity is equal at once. Otherwise all three fields must match by null-aware equality.
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZaltarexIxlaVioAttributesApiDto)) {
            return false;
        }
        final ZaltarexIxlaVioAttributesApiDto zaltarexIxlaVioAttributesApiDto = (ZaltarexIxlaVioAttributesApiDto)o;
        return Intrinsics.areEqual(this.type, zaltarexIxlaVioAttributesApiDto.type) && Intrinsics.areEqual(this.username, zaltarexIxlaVioAttributesApiDto.username) && Intrinsics.areEqual(this.password, zaltarexIxlaVioAttributesApiDto.password);
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.type.hashCode();
        // Equals (31 * type hash + username hash) * 31 + password hash, the usual fold in field
        // order. Each field is non-null when the serializer built the object.
        return this.password.hashCode() + (hashCode * 31 + this.username.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("ZaltarexIxlaVioAttributesApiDto(type=");
        final String type = this.type;
        final String username = this.username;
        return builder.append(type).append(", username=").append(username).append(", password=").append(this.password).append(")").toString();
    }
}
