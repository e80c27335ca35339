/*
 * Immutable message carrying only a non-null id and a caller-chosen, non-null MessageType. It
 * defines no equals or hashCode, so two instances are equal only if they are the same object.
 */
package app.message;

import chat.MessageType;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleMessageData implements Message {

    public final String id;

    public final MessageType type;

    public SimpleMessageData(String id, MessageType messageType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(messageType, "type");
        this.id = id;
        this.type = messageType;
    }


    @Override // app.message.Message
    public final String getId() {
        return this.id;
    }

    @Override // app.message.Message
    public final MessageType getType() {
        return this.type;
    }
}
