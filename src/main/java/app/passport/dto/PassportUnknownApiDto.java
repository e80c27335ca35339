/*
 * Passport DTO with a single optional type string, defaulting to "UNKNOWN" when decoding supplied
 * no type; equality, hashing and toString use only that field.
 */
package app.passport.dto;

import kotlin.jvm.internal.Intrinsics;

import profile.model.PassportType;

import kotlinx.serialization.Serializable;


@Serializable
public final class PassportUnknownApiDto extends PassportApiDto {

    public static final PassportUnknownApiDtoCompanion Companion = new PassportUnknownApiDtoCompanion();
    public final String type;

    public PassportUnknownApiDto(int seenMask, String type) {
        // Bit 0 clear means the type element was absent, which is allowed here unlike in the other
        // DTOs, so the default replaces the null that decoding left.
        if ((seenMask & 1) == 0) {
            PassportType passportType = PassportType.PERSON;
            this.type = "UNKNOWN";
        } else {
            this.type = type;
        }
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
        if (!(other instanceof PassportUnknownApiDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, ((PassportUnknownApiDto) other).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("PassportUnknownApiDto(type=").append(this.type).append(")").toString();
    }
}
