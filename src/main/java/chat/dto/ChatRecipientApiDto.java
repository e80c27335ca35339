/*
 * Identifies a chat message recipient by a single long id, with equality, hashing and text form
 * over that id; the only constructor takes the decoding bit mask.
 */
package chat.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;


/**
 * Сущность получателя сообщения в чате
 */
@Serializable
public final class ChatRecipientApiDto {
    public static final ChatRecipientApiDtoCompanion Companion = new ChatRecipientApiDtoCompanion();

    public final long id;

    /**
     * Only bit 0 matters: seen 0 (id never read) gives 0 & 1 = 0 and throws, while seen 1 stores
     * the id.
     */
    public ChatRecipientApiDto(int seen, long id) {
        if (1 == (seen & 1)) {
            this.id = id;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ChatRecipientApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatRecipientApiDto)) {
            return false;
        }
        ChatRecipientApiDto chatRecipientApiDto = (ChatRecipientApiDto) obj;
        return this.id == chatRecipientApiDto.id;
    }

    @Override // Object
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together with XOR, so id 5 hashes to 5.
        return Long.hashCode(this.id);
    }

    @Override // Object
    public String toString() {
        return new StringBuilder("ChatRecipientApiDto(id=").append(this.id).append(")").toString();
    }
}
