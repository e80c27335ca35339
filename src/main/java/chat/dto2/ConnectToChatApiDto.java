/*
 * Holds a single user id as a serializable value object, with Kotlin data-class style equality,
 * hashing and text form. The constructor that takes a bit mask is the decode path and rejects
 * input whose only field is absent. The one-argument constructor builds instances directly, with
 * no check.
 */
package chat.dto2;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class ConnectToChatApiDto {
    public static final ConnectToChatApiDtoCompanion Companion = new ConnectToChatApiDtoCompanion();
    public final long userId;

    /**
     * Used when decoding: seen carries one bit per field read, and bit 0 stands for userId, so
     * seen 0 fails the check and seen 1 passes.
     */
    public ConnectToChatApiDto(int seen, long userId) {
        // The single serialized field must be present in the seen mask
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ConnectToChatApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
    }

    public ConnectToChatApiDto(long userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectToChatApiDto)) {
            return false;
        }
        ConnectToChatApiDto that = (ConnectToChatApiDto) other;
        return userId == that.userId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(userId);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ConnectToChatApiDto(userId=").append(userId).append(")").toString();
    }
}
