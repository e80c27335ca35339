/*
 * Holds one user notification as final fields: ids, title, body, type, a nullable read time,
 * send/created/updated times as longs and a list of labelled deeplinks. Equality, hashing and
 * toString cover every field, so two instances with the same values are interchangeable as set
 * members or map keys. isRead derives read state from readAt alone.
 */
package app.notification.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.model.NotificationType;

public final class Notification2 {
    public final String body;
    public final long createdAt;
    public final List<NotificationDeeplink> deeplinks;
    public final long id;
    /**
     * Nullable, with null meaning unread; the other time fields are primitives and always hold a
     * value.
     */
    public final Long readAt;
    public final long sendAt;
    public final String title;
    public final NotificationType type;
    public final long updatedAt;
    public final long userId;

    /**
     * title, body and type throw when null; readAt may be null. deeplinks is stored as the same
     * list object, so later changes the caller makes to it show through this notification.
     */
    public Notification2(long id, String title, String body, NotificationType type, long userId, Long readAt, long sendAt, long createdAt, long updatedAt, ArrayList deeplinks) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.title = title;
        this.body = body;
        this.type = type;
        this.userId = userId;
        this.readAt = readAt;
        this.sendAt = sendAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deeplinks = deeplinks;
    }

    // A notification counts as read once it has a read timestamp.
    public final boolean isRead() {
        return this.readAt != null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Notification2)) {
            return false;
        }
        Notification2 notification2 = (Notification2) obj;
        // type is compared by reference, while readAt and deeplinks use null-aware equals, so a
        // read and an unread copy with the same id are not equal.
        return this.id == notification2.id && Intrinsics.areEqual(this.title, notification2.title) && Intrinsics.areEqual(this.body, notification2.body) && this.type == notification2.type && this.userId == notification2.userId && Intrinsics.areEqual(this.readAt, notification2.readAt) && this.sendAt == notification2.sendAt && this.createdAt == notification2.createdAt && this.updatedAt == notification2.updatedAt && Intrinsics.areEqual(this.deeplinks, notification2.deeplinks);
    }

    public final int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, so equal objects get
        // equal hashes; int overflow just wraps.
        int idHash = Long.hashCode(this.id) * 31;
        int titleHash = (idHash + this.title.hashCode()) * 31;
        int bodyHash = (titleHash + this.body.hashCode()) * 31;
        int typeHash = (this.type.hashCode() + bodyHash) * 31;
        int userIdHash = (typeHash + Long.hashCode(this.userId)) * 31;
        Long readAt = this.readAt;
        // A null readAt adds 0 to the chain.
        int readAtHash = (userIdHash + (readAt == null ? 0 : readAt.hashCode())) * 31;
        return this.deeplinks.hashCode() + (((readAtHash + Long.hashCode(this.sendAt)) * 31 + Long.hashCode(this.createdAt)) * 31 + Long.hashCode(this.updatedAt)) * 31;
    }

    public final String toString() {
        // The label is "Notification", not the class name; the deeplink list prints through its
        // own toString.
        StringBuilder sb = new StringBuilder("Notification(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", readAt=");
        sb.append(this.readAt);
        sb.append(", sendAt=");
        sb.append(this.sendAt);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", deeplinks=");
        sb.append(this.deeplinks);
        sb.append(")");
        return sb.toString();
    }
}
