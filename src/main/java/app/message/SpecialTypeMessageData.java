/*
 * Immutable message holding just a non-null id and a caller-supplied, non-null MessageType, with
 * value-based equality: two instances are equal when both id and type match.
 */
package app.message;

import chat.MessageType;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialTypeMessageData implements Message {

    public final String id;

    public final MessageType type;

    public SpecialTypeMessageData(String id, MessageType messageType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(messageType, "type");
        this.id = id;
        this.type = messageType;
    }

    /**
     * Checks identity first, then the class, then compares id and type in that order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialTypeMessageData)) {
            return false;
        }
        SpecialTypeMessageData specialTypeMessageData = (SpecialTypeMessageData) obj;
        if (!Intrinsics.areEqual(this.id, specialTypeMessageData.id)) {
            return false;
        }
        if (this.type != specialTypeMessageData.type) {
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

    /**
     * Combines the two fields as type hash + id hash * 31; for an id hash of 1 and a type hash of
     * 2 this gives 33.
     */
    public final int hashCode() {
        return this.type.hashCode() + (this.id.hashCode() * 31);
    }

    /**
     * Produces SpecialTypeMessageData(id=..., type=...).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpecialTypeMessageData(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(")");

        return sb.toString();
    }
}
