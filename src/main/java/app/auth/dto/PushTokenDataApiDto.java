/*
 * Carries a push token, an operating system and a service type for kotlinx.serialization.
 * PushTokenDataApiDtoSerializer.deserialize uses the bitmask constructor, which requires all three
 * elements to have been decoded. The direct constructor checks only token for null and stores the
 * other two as given. equals, hashCode and toString all cover the three fields.
 */
package app.auth.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;


@Serializable
public final class PushTokenDataApiDto {

    public static final PushTokenDataApiDtoCompanion Companion = new PushTokenDataApiDtoCompanion();

    public final String token;

    public final String operatingSystem;

    public final String servicesType;

    /**
     * Example: seen = 3 marks token and operatingSystem but not servicesType. Then 3 & 7 = 3, and
     * a missing-field exception is thrown. No null checks run on this path.
     */
    public PushTokenDataApiDto(int seen, String token, String operatingSystem, String servicesType) {
        // every field is required: bits 0..2 must all be set
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, PushTokenDataApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        this.operatingSystem = operatingSystem;
        this.servicesType = servicesType;
    }

    /**
     * checkNotNullParameter throws for a null token. operatingSystem and servicesType are stored
     * even when null.
     */
    public PushTokenDataApiDto(String token, String operatingSystem, String servicesType) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
        this.operatingSystem = operatingSystem;
        this.servicesType = servicesType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PushTokenDataApiDto)) {
            return false;
        } else {
            String otherToken = ((PushTokenDataApiDto)other).token;
            if (!Intrinsics.areEqual(this.token, otherToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.operatingSystem, ((PushTokenDataApiDto)other).operatingSystem)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.servicesType, ((PushTokenDataApiDto)other).servicesType);
            }
        }
    }

    @Override
    public final int hashCode() {
        // token is hashed without a null guard, which matches the check in the direct constructor.
        // operatingSystem adds 0 when null, the same way servicesType does below.
        int result = this.token.hashCode();
        result = (result * 31 + (this.operatingSystem == null ? 0 : this.operatingSystem.hashCode())) * 31;
        // A null servicesType hashes as 0, as equals accepts it.
        return (this.servicesType == null ? 0 : this.servicesType.hashCode()) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PushTokenDataApiDto(token=").append(this.token).append(", operatingSystem=").append(this.operatingSystem)
                .append(", servicesType=").append(this.servicesType).append(")").toString();
    }
}
