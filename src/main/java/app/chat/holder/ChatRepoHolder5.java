/*
 * Wraps a ChatRepositoryContract reference; the constructor sets the single public final field
 * once.
 */
package app.chat.holder;

import repository.ChatRepositoryContract;

public final class ChatRepoHolder5 {
    public final ChatRepositoryContract chatRepo;

    public ChatRepoHolder5(ChatRepositoryContract chatRepo) {
        this.chatRepo = chatRepo;
    }
}
