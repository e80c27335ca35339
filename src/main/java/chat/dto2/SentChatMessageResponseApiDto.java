/*
 * Models a sent-chat-message event as an immutable ChatEvent value: a numeric id, a nested
 * SentMessageApiDto, the user id, a from-user flag, a creation timestamp and a type string.
 * SentChatMessageResponseApiDtoSerializer decodes these fields and passes them, along with a mask
 * of the fields it read, to the only constructor. That constructor fails on any missing field.
 * equals, hashCode and toString cover all six fields.
 */
package chat.dto2;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class SentChatMessageResponseApiDto implements ChatEvent {
    public static final SentChatMessageResponseApiDtoCompanion Companion = new SentChatMessageResponseApiDtoCompanion();
    public final long createdAt;
    public final boolean fromUser;
    public final long id;
    public final SentMessageApiDto message;
    public final String type;
    public final long userId;

    /**
     * Bits 0 through 5 of seen map to id, message, userId, fromUser, createdAt and type in that
     * order, matching the serializer's descriptor indices. Mask 63 means all six bits are set.
     */
    public SentChatMessageResponseApiDto(int seen, long id, SentMessageApiDto message, long userId, boolean fromUser, long createdAt, String type) {
        // All six serialized fields must be present in the seen mask
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, SentChatMessageResponseApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.message = message;
        this.userId = userId;
        this.fromUser = fromUser;
        this.createdAt = createdAt;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SentChatMessageResponseApiDto)) {
            return false;
        }
        SentChatMessageResponseApiDto otherDto = (SentChatMessageResponseApiDto) obj;
        // The nested message and the type string compare by value through Intrinsics.areEqual, and
        // the primitives compare with ==.
        return this.id == otherDto.id && Intrinsics.areEqual(this.message, otherDto.message) && this.userId == otherDto.userId && this.fromUser == otherDto.fromUser && this.createdAt == otherDto.createdAt && Intrinsics.areEqual(this.type, otherDto.type);
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold as a Kotlin data class: id first, then message, userId,
        // fromUser and createdAt, with each step multiplied by 31. type is added last, without a
        // further multiply.
        return this.type.hashCode() + ((((this.message.hashCode() + (Long.hashCode(this.id) * 31)) * 31 + Long.hashCode(this.userId)) * 31 + Boolean.hashCode(this.fromUser)) * 31 + Long.hashCode(this.createdAt)) * 31;
    }

    @Override
    public final String toString() {
        long id = this.id;
        SentMessageApiDto message = this.message;
        long userId = this.userId;
        boolean fromUser = this.fromUser;
        long createdAt = this.createdAt;
        String type = this.type;
        StringBuilder sb = new StringBuilder("SentChatMessageResponseApiDto(id=");
        sb.append(id);
        sb.append(", message=");
        sb.append(message);
        sb.append(", userId=");
        sb.append(userId);
        sb.append(", fromUser=");
        sb.append(fromUser);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", type=");
        return sb.append(type).append(")").toString();
    }
}
