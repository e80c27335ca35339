/*
 * Immutable response carrying a message and a flag telling whether a tariff change request was
 * created. ChangeTariffResponseDtoSerializer builds it by passing the constructor a bit mask of
 * the keys it saw, and the constructor rejects input that lacks either key.
 */
package app.connection.dto2;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class ChangeTariffResponseDto {
    public static final ChangeTariffResponseDtoCompanion Companion = new ChangeTariffResponseDtoCompanion();
    public final String message;
    public final boolean tariffChangeRequestCreated;

    /**
     * seenMask uses bit 0 for message and bit 1 for the flag; a mask of 1, for example, gives 1 &
     * 3 = 1, so construction fails and names the absent flag.
     */
    public ChangeTariffResponseDto(int seenMask, String message, boolean tariffChangeRequestCreated) {
        // Both fields are required; report the missing ones
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ChangeTariffResponseDtoSerializer.INSTANCE.getDescriptor());
            // Not reached, because the helper above throws; it only ends the branch before the
            // assignments.
            throw null;
        }
        this.message = message;
        this.tariffChangeRequestCreated = tariffChangeRequestCreated;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        if (this == obj) {
            areEqual = true;
        } else if (!(obj instanceof ChangeTariffResponseDto)) {
            return false;
        } else {
            ChangeTariffResponseDto changeTariffResponseDto = (ChangeTariffResponseDto) obj;
            if (!Intrinsics.areEqual(this.message, changeTariffResponseDto.message)) {
                return false;
            }
            if (this.tariffChangeRequestCreated != changeTariffResponseDto.tariffChangeRequestCreated) {
                return false;
            }
            areEqual = true;
        }
        return areEqual;
    }

    @Override
    public final int hashCode() {
        // Multiplies the message hash by 31 and adds the flag's hash; message must be non-null
        // here.
        return Boolean.hashCode(this.tariffChangeRequestCreated) + this.message.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ChangeTariffResponseDto(message=" + this.message + ", tariffChangeRequestCreated=" + this.tariffChangeRequestCreated + ")";
    }
}
