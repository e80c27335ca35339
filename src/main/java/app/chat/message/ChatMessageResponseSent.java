/*
 * Chat response for a message the user has sent, pairing server metadata with the SentChatMessage
 * it echoes. Its id comes from the wrapped message rather than from its own numeric id field, and
 * it always reports that it is not from a bot.
 */
package app.chat.message;

import kotlin.jvm.internal.Intrinsics;
import chat.MessageType;

public final class ChatMessageResponseSent implements ChatMessageResponse {

    public final long id;

    public final long userId;

    public final boolean fromUser;

    public final long createdAt;

    public final Type type;

    public final SentChatMessage sentMessage;

    public ChatMessageResponseSent(long id, long userId, boolean fromUser, long createdAt, Type type, SentChatMessage sentMessage) {
        Intrinsics.checkNotNullParameter(type, "type");

        this.id = id;
        this.userId = userId;
        this.fromUser = fromUser;
        this.createdAt = createdAt;
        this.type = type;
        this.sentMessage = sentMessage;
    }

    @Override
    public boolean isBot() {
        return false;
    }

    @Override
    public String getId() {
        // The key is read through sentMessage and its message, so both must be set; the numeric id
        // field plays no part in it.
        return this.sentMessage.message.getId();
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
    public Type getType() {
        return this.type;
    }
}
