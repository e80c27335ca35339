/*
 * Immutable wrapper around a long id; two recipients are equal exactly when their ids match, and
 * the hash follows from the id alone.
 */
package chat;


public final class ChatRecipient {
    public final long id;

    public ChatRecipient(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatRecipient)) {
            return false;
        }
        long otherId = ((ChatRecipient) obj).id;
        return this.id == otherId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32-bit halves together, so id 1L << 32 hashes to 1.
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChatRecipient(id=").append(this.id).append(")").toString();
    }
}
