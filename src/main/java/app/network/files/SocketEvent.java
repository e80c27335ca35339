/*
 * Immutable value that pairs a required socket event name with optional data, with equality,
 * hashing and text form based on both fields.
 */
package app.network.files;

import kotlin.jvm.internal.Intrinsics;

public final class SocketEvent {
    public final String data;
    public final String event;

    public SocketEvent(String event, String data) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        this.data = data;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocketEvent)) {
            return false;
        }
        SocketEvent socketEvent = (SocketEvent) obj;
        if (!Intrinsics.areEqual(this.event, socketEvent.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, socketEvent.data)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Matches equals: 31 times the event hash plus the data hash, with null data counting as
        // 0. For example, SocketEvent("a", null) hashes to 31 * 97 = 3007.
        return (this.data == null ? 0 : this.data.hashCode()) + (this.event.hashCode() * 31);
    }

    public final String toString() {
        return new StringBuilder("SocketEvent(event=").append(this.event).append(", data=").append(this.data).append(")").toString();
    }
}
