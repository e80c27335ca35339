/*
 * Immutable location message whose type is always LOCATION. The constructor rejects a null id and
 * stores both coordinates as primitive doubles, so they cannot be null.
 */
package app.message;

import chat.MessageType;

import kotlin.jvm.internal.Intrinsics;

public final class LocationMessageData implements Message {

    public final String id;
    public final MessageType type;

    /**
     * Kept as passed, with no range check.
     */
    public final double latitude;

    public final double longitude;

    public LocationMessageData(String id, double latitude, double longitude) {
        MessageType locationMessage = MessageType.LOCATION;
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.type = locationMessage;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final MessageType getType() {
        return this.type;
    }

}
