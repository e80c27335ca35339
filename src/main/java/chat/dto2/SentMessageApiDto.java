/*
 * Pairs a sender with a message payload as an immutable value object, with field-by-field
 * equality, hashing and text form. The constructor that takes a mask is the decode path used by
 * SentMessageApiDtoSerializer. The two-argument constructor builds instances directly, without
 * checks.
 */
package chat.dto2;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.serialization.polymorphic.MessageDataApiDto;
import chat.dto.UserSenderApiDto;

@kotlinx.serialization.Serializable
public final class SentMessageApiDto {
    public static final SentMessageApiDtoCompanion Companion = new SentMessageApiDtoCompanion();
    public final MessageDataApiDto message;
    public final UserSenderApiDto sender;

    /**
     * Bit 0 of seen is sender and bit 1 is message, matching descriptor indices 0 and 1. For
     * example, seen 1 means message was absent.
     */
    public SentMessageApiDto(int seen, UserSenderApiDto sender, MessageDataApiDto message) {
        // Both serialized fields must be present in the seen mask
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SentMessageApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sender = sender;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SentMessageApiDto)) {
            return false;
        }
        SentMessageApiDto otherDto = (SentMessageApiDto) obj;
        return Intrinsics.areEqual(this.sender, otherDto.sender) && Intrinsics.areEqual(this.message, otherDto.message);
    }

    @Override
    public final int hashCode() {
        // sender is multiplied by 31 before message is added.
        return this.message.hashCode() + (this.sender.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SentMessageApiDto(sender=" + this.sender + ", message=" + this.message + ")";
    }

    public SentMessageApiDto(UserSenderApiDto sender, MessageDataApiDto message) {
        this.sender = sender;
        this.message = message;
    }
}
