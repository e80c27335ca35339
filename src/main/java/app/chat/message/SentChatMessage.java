/*
 * Immutable record of a message sent by a user: the sender, the message body and a numeric date.
 * Equality compares all three fields, the hash combines them with the 31 multiplier, and toString
 * prints them in that same order.
 */
package app.chat.message;

import kotlin.jvm.internal.Intrinsics;
import chat.UserSender;
import app.message.Message;

public final class SentChatMessage {
    public final UserSender sender;

    public final Message message;

    public final long date;

    public SentChatMessage(UserSender sender, Message message, long date) {
        // A null sender throws here at once, before any field is assigned.
        Intrinsics.checkNotNullParameter(sender, "sender");

        this.sender = sender;
        this.message = message;
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SentChatMessage)) {
            return false;
        } else {
            SentChatMessage that = (SentChatMessage)other;
            if (!Intrinsics.areEqual(this.sender, that.sender)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {
                return this.date == that.date;
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes (sender hash * 31 + message hash) * 31 + date hash; for example, a date of 7
        // adds 7 at the last step.
        int hash = this.sender.hashCode() * 31;
        hash = (hash + this.message.hashCode()) * 31;
        return hash + Long.hashCode(this.date);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("SentChatMessage(sender=").append(this.sender).append(", message=").append(this.message).append(", date=");
        builder.append(this.date).append(')');
        return builder.toString();
    }
}
