/*
 * Holds one chat answer made of sender, recipient and message, and its constructor rejects input
 * in which any of the three was absent.
 */
package chat.dto2;

import kotlinx.serialization.internal.PluginExceptionsKt;

import app.serialization.polymorphic.MessageDataApiDto;
import chat.dto.ChatAgentApiDto;
import chat.dto.ChatRecipientApiDto;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class AnswerApiDto {
    public static final AnswerApiDtoCompanion Companion = new AnswerApiDtoCompanion();
    public final MessageDataApiDto message;
    public final ChatRecipientApiDto recipient;
    public final ChatAgentApiDto sender;

    /**
     * Bit 0 marks sender, bit 1 recipient and bit 2 message, and unless i & 7 equals 7 the
     * constructor throws MissingFieldException. For i = 5 the recipient bit is clear, so 5 & 7 = 5
     * and the exception names recipient.
     */
    public AnswerApiDto(int i, ChatAgentApiDto chatAgentApiDto, ChatRecipientApiDto chatRecipientApiDto, MessageDataApiDto messageDataApiDto) {
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, AnswerApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sender = chatAgentApiDto;
        this.recipient = chatRecipientApiDto;
        this.message = messageDataApiDto;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnswerApiDto)) {
            return false;
        }
        AnswerApiDto answerApiDto = (AnswerApiDto) obj;
        if (!Intrinsics.areEqual(this.sender, answerApiDto.sender) || !Intrinsics.areEqual(this.recipient, answerApiDto.recipient) || !Intrinsics.areEqual(this.message, answerApiDto.message)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Only the recipient's id enters the hash, combined as message + (sender * 31 + hash(id))
        // * 31, while equals compares the whole recipient object.
        return this.message.hashCode() + (this.sender.hashCode() * 31 + Long.hashCode(this.recipient.id)) * 31;
    }

    public final String toString() {
        return "AnswerApiDto(sender=" + this.sender + ", recipient=" + this.recipient + ", message=" + this.message + ")";
    }
}
