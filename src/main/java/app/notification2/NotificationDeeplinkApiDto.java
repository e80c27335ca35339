/*
 * Holds one labelled link attached to a notification, built by
 * NotificationDeeplinkApiDtoSerializer once it has decoded both elements. The constructor takes a
 * mask of decoded elements and throws unless bits 0 and 1 are both set. equals, hashCode and
 * toString cover both fields.
 */
package app.notification2;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;


@Serializable
public final class NotificationDeeplinkApiDto {
    /**
     * Carried on the wire under the key title, not text.
     */
    public final String text;
    public final String deeplink;

    public static final NotificationDeeplinkApiDtoCompanion Companion = new NotificationDeeplinkApiDtoCompanion();

    public NotificationDeeplinkApiDto(int bitMask, String text, String deeplink) {
        // Mask 3 means both elements were read. For example, a link with only the title key gives
        // mask 1, and construction fails.
        if (3 != (bitMask & 0x3)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask, 3, NotificationDeeplinkApiDtoSerializer.INSTANCE.getDescriptor());
            // throwMissingField always throws
            throw null;
        }
        this.text = text;
        this.deeplink = deeplink;
    }

    public String toString() {
        String text = this.text;
        String deeplink = this.deeplink;
        return (new StringBuilder("NotificationDeeplinkApiDto(text=")).append(text).append(", deeplink=").append(deeplink).append(")").toString();
    }

    public int hashCode() {
        // Both fields are dereferenced, so neither may be null here.
        return ((this.text.hashCode() * 31) + this.deeplink.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationDeeplinkApiDto)) {
            return false;
        }
        NotificationDeeplinkApiDto notificationDeeplinkApiDto = (NotificationDeeplinkApiDto) other;
        if (!Intrinsics.areEqual(this.text, notificationDeeplinkApiDto.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deeplink, notificationDeeplinkApiDto.deeplink)) {
            return false;
        }
        return true;
    }
}
