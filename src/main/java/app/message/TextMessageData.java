/*
 * Immutable text message in which id, MessageType and text must all be non-null. The constructor
 * checks all three before assigning any, and equals, hashCode and toString all cover these three
 * fields.
 */
package app.message;

import chat.MessageType;

import kotlin.jvm.internal.Intrinsics;

public final class TextMessageData implements Message {

    public final String id;

    public final MessageType type;

    public final String text;

    public TextMessageData(String id, MessageType messageType, String text) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(messageType, "type");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.type = messageType;
        this.text = text;
    }

    /**
     * Two instances are equal only when id, type and text all match. text is compared with equals,
     * so case and whitespace count.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMessageData)) {
            return false;
        }
        TextMessageData textMessageData = (TextMessageData) obj;
        if (!Intrinsics.areEqual(this.id, textMessageData.id)) {
            return false;
        }
        if (this.type != textMessageData.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, textMessageData.text)) {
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
        // text is hashed directly because the constructor forbids null. For an id hash of 1, a
        // type hash of 2 and a text hash of 5, the result is (2 + 31)*31 + 5 = 1028.
        return this.text.hashCode() + ((this.type.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    /**
     * Output looks like TextMessageData(id=..., type=..., text=...).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextMessageData(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", text=");

        return sb.append(this.text).append(")").toString();
    }
}
