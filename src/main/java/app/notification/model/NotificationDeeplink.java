/*
 * Pairs a display text with a deeplink string. Both are required, and equality, hashing and
 * toString cover the pair.
 */
package app.notification.model;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDeeplink {
    public final String deeplink;
    public final String text;

    public NotificationDeeplink(String text, String deeplink) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(deeplink, "deeplink");
        this.text = text;
        this.deeplink = deeplink;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NotificationDeeplink) && Intrinsics.areEqual(this.text, ((NotificationDeeplink) obj).text) && Intrinsics.areEqual(this.deeplink, ((NotificationDeeplink) obj).deeplink);
    }

    public final int hashCode() {
        // Equals text.hashCode() * 31 + deeplink.hashCode(); for text "a" (97) and deeplink "b"
        // (98) that is 97 * 31 + 98 = 3105.
        return this.deeplink.hashCode() + (this.text.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationDeeplink(text=");
        sb.append(this.text);
        sb.append(", deeplink=");
        return sb.append(this.deeplink).append(")").toString();
    }
}
