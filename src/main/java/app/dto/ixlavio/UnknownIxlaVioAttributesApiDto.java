/*
 * Attribute variant that keeps only a type string. Its constructor, equals, hashCode and toString
 * all depend on that one field.
 */
package app.dto.ixlavio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class UnknownIxlaVioAttributesApiDto extends IxlaVioAttributesApiDto {
    public static final UnknownAttributesCompanion Companion;
    public final String type;

    static {
        Companion = new UnknownAttributesCompanion();
    }

    // Called by the generated serializer; the mask holds one bit per field that was read
    public UnknownIxlaVioAttributesApiDto(final int mask, final String type) {
        // Example: a mask of 0 (no type key) gives 0 & 0x1 = 0, which differs from 0x1, so the
        // missing-field exception is thrown. Mask 0x1 stores the decoded type.
        if (0x1 != (mask & 0x1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0x1, UnknownAttributesSerializer.instance.getDescriptor());
            throw null;
        }
        this.type = type;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof UnknownIxlaVioAttributesApiDto && Intrinsics.areEqual(this.type, ((UnknownIxlaVioAttributesApiDto)o).type));
    }

    @Override
    public final int hashCode() {
        // Hashes type directly. It is non-null when the serializer built the object, since the
        // mask check requires the decoded string.
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("UnknownIxlaVioAttributesApiDto(type=").append(this.type).append(")").toString();
    }
}
