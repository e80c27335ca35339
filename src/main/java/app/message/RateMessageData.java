/*
 * Immutable rating message whose type is always RATE, holding a non-null id and an int rating.
 * Equality and hashing use id, type and rate.
 */
package app.message;

import chat.MessageType;

import kotlin.jvm.internal.Intrinsics;

public final class RateMessageData implements Message {

    public final String id;

    public final MessageType type;

    public final int rate;

    public RateMessageData(String id, int rate) {
        MessageType messageType = MessageType.RATE;
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.type = messageType;
        // No range check is applied, so any int is accepted.
        this.rate = rate;
    }

    /**
     * Returns false on the first mismatch of id, type or rate, checked in that order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RateMessageData)) {
            return false;
        }
        RateMessageData rateMessageData = (RateMessageData) obj;
        if (!Intrinsics.areEqual(this.id, rateMessageData.id)) {
            return false;
        }
        if (this.type != rateMessageData.type) {
            return false;
        }
        if (this.rate != rateMessageData.rate) {
            return false;
        }
        return true;
    }

    @Override // app.message.Message
    public final String getId() {
        return this.id;
    }

    @Override // app.message.Message
    public final MessageType getType() {
        return this.type;
    }

    public final int hashCode() {
        // With an id hash of 1, a type hash of 2 and a rate of 3, the result is (2 + 1*31)*31 + 3
        // = 1026.
        return Integer.hashCode(this.rate) + ((this.type.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    /**
     * Prints RateMessageData(id=..., type=..., rate=...).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("RateMessageData(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", rate=");

        return sb.append(this.rate).append(")").toString();
    }
}
