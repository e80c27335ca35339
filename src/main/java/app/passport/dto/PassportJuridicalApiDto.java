/*
 * Immutable pair of required strings, type and text, that PassportJuridicalApiDtoSerializer builds
 * through the mask-checked constructor; equals, hashCode and toString all use both fields.
 */
package app.passport.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class PassportJuridicalApiDto extends PassportApiDto {

    public static final PassportJuridicalApiDtoCompanion Companion = new PassportJuridicalApiDtoCompanion();
    public final String text;
    public final String type;

    /**
     * Bit 0 of seenMask marks type and bit 1 marks text; a mask of 2 gives 2 & 3 = 2, not 3, so
     * construction stops with a missing-field error built from the mask and this class's
     * descriptor.
     */
    public PassportJuridicalApiDto(int seenMask, String type, String text) {
        // both properties are required
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, PassportJuridicalApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.text = text;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassportJuridicalApiDto)) {
            return false;
        }
        PassportJuridicalApiDto passportJuridicalApiDto = (PassportJuridicalApiDto) other;
        if (Intrinsics.areEqual(this.type, passportJuridicalApiDto.type)) {
            return Intrinsics.areEqual(this.text, passportJuridicalApiDto.text);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same result as 31 * type hash + text hash: for type "a" (97) and text "b" (98) that is
        // 3007 + 98 = 3105.
        return this.text.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("PassportJuridicalApiDto(type=").append(this.type).append(", text=").append(this.text).append(")").toString();
    }
}
