/*
 * Wraps one ChatRepositoryContract reference in a public final field set once by the constructor.
 */
package app.chat.holder;

import repository.ChatRepositoryContract;

public final class ChatRepoHolder {
    public final ChatRepositoryContract chatRepo;

    public ChatRepoHolder(ChatRepositoryContract chatRepo) {
        this.chatRepo = chatRepo;
    }
}
