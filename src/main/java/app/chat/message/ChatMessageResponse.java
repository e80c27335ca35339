package app.chat.message;

import chat.MessageType;

/**
 * Shared view over sent messages and answers, with string ids and timestamps.
 */
public interface ChatMessageResponse extends Identifiable {
    /** The kind of a chat event, the server's "type" with '-' as '_' ("typing-stopped" is TYPING_STOPPED). */
    enum Type { MESSAGE, TYPING, TYPING_STOPPED, CONNECTED_TO_CHAT, ACTIVE_CHAT_OPERATORS }

    Type getType();

    long getCreatedAt();

    boolean isBot();

    boolean isFromUser();
}
