/*
 * Immutable value holding a chat reply: the agent that sent it, the recipient it targets and the
 * message body. Equality compares all three fields null-safely, and the hash mixes the sender's
 * hash, the recipient's numeric id and the message's hash.
 */
package app.chat.message;

import kotlin.jvm.internal.Intrinsics;
import chat.ChatAgent;
import chat.ChatRecipient;
import app.message.Message;

public final class Answer {

    public final ChatAgent sender;

    public final ChatRecipient recipient;

    public final Message message;

    public Answer(ChatAgent chatAgent, ChatRecipient chatRecipient, Message message) {
        this.sender = chatAgent;
        this.recipient = chatRecipient;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Answer)) {
            return false;
        } else {
            Answer that = (Answer)other;
            if (!Intrinsics.areEqual(this.sender, that.sender)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recipient, that.recipient)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, that.message);
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is built as ((sender hash * 31) + recipient id hash) * 31 + message hash; a
        // recipient with id 5 adds 5, since Long.hashCode(5) is 5.
        int hash = this.sender.hashCode() * 31;
        hash = (hash + Long.hashCode(this.recipient.id)) * 31;
        return hash + this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Answer(sender=" + this.sender + ", recipient=" + this.recipient + ", message=" + this.message + ')';
    }
}
