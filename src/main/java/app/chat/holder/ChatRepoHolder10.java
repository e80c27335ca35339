/*
 * Holds a single ChatRepositoryContract, fixed at construction and exposed as a public final
 * field.
 */
package app.chat.holder;

import repository.ChatRepositoryContract;

public final class ChatRepoHolder10 {
    public final ChatRepositoryContract chatRepo;

    public ChatRepoHolder10(ChatRepositoryContract chatRepo) {
        this.chatRepo = chatRepo;
    }
}
