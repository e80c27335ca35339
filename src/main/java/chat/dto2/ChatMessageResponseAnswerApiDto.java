/*
 * Represents one chat message event that wraps an AnswerApiDto with id, user id, creation time,
 * type and the booleans fromUser and isBot. It is one of the ChatEvent implementations, and all
 * seven values are required at construction.
 */
package chat.dto2;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ChatMessageResponseAnswerApiDto implements ChatEvent {
    public static final ChatMessageResponseAnswerApiDtoCompanion Companion = new ChatMessageResponseAnswerApiDtoCompanion();
    public final long createdAt;
    public final boolean fromUser;
    public final long id;
    public final boolean isBot;
    public final AnswerApiDto message;
    public final String type;
    public final long userId;

    /**
     * i must have all seven low bits set (127 = 0b1111111), one per element in descriptor order
     * from id (1) to is_bot (64). For example, input lacking is_bot gives 63, and since 63 & 127 =
     * 63 the constructor throws MissingFieldException.
     */
    public ChatMessageResponseAnswerApiDto(int i, long j, AnswerApiDto answerApiDto, long j2, boolean z, long j3, String str, boolean z2) {
        if (127 != (i & 127)) {
            PluginExceptionsKt.throwMissingFieldException(i, 127, ChatMessageResponseAnswerApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = j;
        this.message = answerApiDto;
        this.userId = j2;
        this.fromUser = z;
        this.createdAt = j3;
        this.type = str;
        this.isBot = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessageResponseAnswerApiDto)) {
            return false;
        }
        ChatMessageResponseAnswerApiDto chatMessageResponseAnswerApiDto = (ChatMessageResponseAnswerApiDto) obj;
        // All seven fields must match. The message comparison goes through AnswerApiDto.equals,
        // which compares sender, recipient and message.
        if (this.id != chatMessageResponseAnswerApiDto.id || !Intrinsics.areEqual(this.message, chatMessageResponseAnswerApiDto.message) || this.userId != chatMessageResponseAnswerApiDto.userId || this.fromUser != chatMessageResponseAnswerApiDto.fromUser || this.createdAt != chatMessageResponseAnswerApiDto.createdAt || !Intrinsics.areEqual(this.type, chatMessageResponseAnswerApiDto.type) || this.isBot != chatMessageResponseAnswerApiDto.isBot) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Chains the fields with a multiplier of 31 in the order id, message, userId, fromUser,
        // createdAt, type, isBot, covering the same fields that equals compares.
        int hashCode = (this.message.hashCode() + (Long.hashCode(this.id) * 31)) * 31;
        int combineHash = (hashCode + Long.hashCode(this.userId)) * 31;
        int combineBoolean = (combineHash + Boolean.hashCode(this.fromUser)) * 31;
        int combineHash2 = (combineBoolean + Long.hashCode(this.createdAt)) * 31;
        String str = this.type;
        int combineString = (combineHash2 + str.hashCode()) * 31;
        return combineString + Boolean.hashCode(this.isBot);
    }

    public final String toString() {
        return "ChatMessageResponseAnswerApiDto(id=" + this.id + ", message=" + this.message + ", userId=" + this.userId + ", fromUser=" + this.fromUser + ", createdAt=" + this.createdAt + ", type=" + this.type + ", isBot=" + this.isBot + ")";
    }
}
