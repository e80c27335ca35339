package app.chat.message;

import chat.MessageType;

/**
 * Shared view over sent messages and answers, with string ids and timestamps.
 */
public interface ChatMessageResponse extends Identifiable {
    MessageType getType();

    long getCreatedAt();

    boolean isBot();

    boolean isFromUser();
}
