/*
 * Immutable error record tied to a chat message by its uuid and carrying a numeric error code; it
 * exposes the uuid as its Identifiable id, so errors can be matched by the same string key as
 * responses.
 */
package app.chat.message;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageError implements Identifiable {

    public final String uuid;

    public final long code;

    public ChatMessageError(String uuid, long code) {
        // A null uuid is rejected here at once, so equals, hashCode and getId can use the field
        // without null checks.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChatMessageError)) {
            return false;
        } else {
            ChatMessageError that = (ChatMessageError)other;
            if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
                return false;
            } else {
                return this.code == that.code;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = this.uuid.hashCode();
        return hash * 31 + Long.hashCode(this.code);
    }

    @Override
    public String getId() {
        return this.uuid;
    }

    @Override
    public String toString() {
        return "ChatMessageError(uuid=" + this.uuid + ", code=" + this.code + ')';
    }
}
