/*
 * Holds three long values, id, userId and createdAt, as an immutable value read through
 * kotlinx.serialization. Its only constructor takes a bitmask of the decoded fields and rejects
 * any object that lacks one. equals, hashCode and toString cover all three fields.
 */
package app.auth.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;


import kotlinx.serialization.Serializable;


@Serializable
public final class DeleteProfileApiResponse {

    public static final DeleteProfileApiResponseCompanion Companion = new DeleteProfileApiResponseCompanion();

    public final long id;

    public final long userId;

    public final long createdAt;

    /**
     * Any seen value without all of the low three bits set throws. For example, seen = 5 gives 5 &
     * 7 = 5, not 7, so bit 1 is missing and the exception reports it against the serializer's
     * descriptor. The mask ignores bits above 2.
     */
    public DeleteProfileApiResponse(int seen, long id, long userId, long createdAt) {
        // every field is required: bits 0..2 must all be set
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, DeleteProfileApiResponseSerializer.instance.getDescriptor());
            throw null;
        }
        this.id = id;
        this.userId = userId;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeleteProfileApiResponse)) {
            return false;
        } else {
            long value = ((DeleteProfileApiResponse)other).id;
            if (this.id != value) {
                return false;
            } else {
                value = this.userId;
                DeleteProfileApiResponse response = (DeleteProfileApiResponse)other;
                if (value != response.userId) {
                    return false;
                } else {
                    return this.createdAt == response.createdAt;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in the order id, userId, createdAt: (h(id) * 31 +
        // h(userId)) * 31 + h(createdAt). Objects that equals accepts therefore hash alike.
        return Long.hashCode(this.createdAt) + (Long.hashCode(this.id) * 31 + Long.hashCode(this.userId)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeleteProfileApiResponse(id=").append(this.id).append(", userId=").append(this.userId)
                .append(", createdAt=").append(this.createdAt).append(")").toString();
    }
}
