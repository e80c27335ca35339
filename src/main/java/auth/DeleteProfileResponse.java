/*
 * Holds three long values for a profile deletion, a record id, a user id and a creation time,
 * compared and hashed by value.
 */
package auth;


public final class DeleteProfileResponse {
    public final long userId;
    public final long id;
    public final long createdAt;

    /**
     * Parameters come in the order id, userId, createdAt. All three are long, so swapping the
     * first two still compiles.
     */
    public DeleteProfileResponse(long id, long userId, long createdAt) {
        this.id = id;
        this.userId = userId;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteProfileResponse)) {
            return false;
        }
        DeleteProfileResponse deleteProfileResponse = (DeleteProfileResponse) other;
        if (this.id != deleteProfileResponse.id || this.userId != deleteProfileResponse.userId || this.createdAt != deleteProfileResponse.createdAt) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds each 64-bit value to 32 bits by XOR of its upper and lower halves
        // before the multiply-by-31 combination.
        int result = (Long.hashCode(this.id) * 31 + Long.hashCode(this.userId)) * 31;
        return Long.hashCode(this.createdAt) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("DeleteProfileResponse(id=").append(this.id).append(", userId=").append(this.userId).append(", createdAt=").append(this.createdAt).append(")").toString();
    }
}
