/*
 * Chat response that wraps an incoming Answer together with its server metadata: numeric id, user
 * id, whether it came from the user, creation time, event type and bot flag. It implements
 * ChatMessageResponse by returning these fields directly, with the numeric id turned into a string
 * id. Equality compares every field, and the hash folds them in declaration order with the usual
 * 31 multiplier.
 */
package app.chat.message;

import kotlin.jvm.internal.Intrinsics;
import chat.MessageType;

public final class ChatMessageResponseAnswer implements ChatMessageResponse {
    public final long id;

    public final long userId;

    public final boolean fromUser;

    public final long createdAt;

    public final Type type;

    public final Answer message;

    public final boolean isBot;

    public ChatMessageResponseAnswer(long id, long userId, boolean fromUser, long createdAt, Type type, Answer message, boolean isBot) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.userId = userId;
        this.fromUser = fromUser;
        this.createdAt = createdAt;
        this.type = type;
        this.message = message;
        this.isBot = isBot;
    }

    @Override
    public boolean isBot() {
        return this.isBot;
    }

    @Override
    public String getId() {
        // The numeric id becomes the string id, so id 42 yields "42"; this lets it share
        // Identifiable keys with uuid-based errors.
        return String.valueOf(this.id);
    }

    @Override
    public long getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public boolean isFromUser() {
        return this.fromUser;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChatMessageResponseAnswer)) {
            return false;
        } else {
            ChatMessageResponseAnswer that = (ChatMessageResponseAnswer)other;
            if (this.id != that.id) {
                return false;
            } else if (this.userId != that.userId) {
                return false;
            } else if (this.fromUser != that.fromUser) {
                return false;
            } else if (this.createdAt != that.createdAt) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {
                return this.isBot == that.isBot;
            }
        }
    }

    @Override
    public Type getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // with id 1 and userId 2 the value after the next line is 1 * 31 + 2 = 33; reordering the
        // fields changes the result.
        int hash = Long.hashCode(this.id);
        hash = hash * 31 + Long.hashCode(this.userId);
        hash = (hash * 31 + Boolean.hashCode(this.fromUser)) * 31 + Long.hashCode(this.createdAt);
        hash = (hash * 31 + this.type.hashCode()) * 31;
        hash = (hash + this.message.hashCode()) * 31;
        return hash + Boolean.hashCode(this.isBot);
    }

    @Override
    public String toString() {
        return "ChatMessageResponseAnswer(id=" + this.id + ", userId=" + this.userId + ", fromUser=" + this.fromUser + ", createdAt=" + this.createdAt + ", type=" + this.type + ", message=" + this.message + ", isBot=" + this.isBot + ')';
    }
}
