/*
 * Holds one notification record as exchanged with the API, with ten immutable fields in the same
 * order as the ten elements of NotificationApiDtoSerializer's descriptor. The serializer's
 * deserialize collects the fields plus a bitmask of the elements it saw and calls the constructor,
 * which refuses any object missing an element. serialize reads the public fields back in the same
 * order. The static serializers array is shared with that serializer, so the deeplinks list is
 * encoded and decoded by the same list serializer. equals, hashCode and toString cover all ten
 * fields, so two records are equal only if every field matches.
 */
package app.notification2;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;


@Serializable
public final class NotificationApiDto {
    public final long id;
    public final String title;
    public final String body;
    public final String type;
    public final long userId;
    /**
     * Nullable, yet still a required element: the value may be null, but the key must be present
     * for the mask check to pass.
     */
    public final Long readAt;
    public final long sendAt;
    public final long createdAt;
    public final long updatedAt;
    /**
     * Elements are NotificationDeeplinkApiDto, decoded through the list serializer in slot 9 of
     * serializers.
     */
    public final List deeplinks;

    public static final NotificationApiDtoCompanion Companion = new NotificationApiDtoCompanion();
    /**
     * Indexed by element. Only index 9 holds a serializer; the other slots are null because
     * childSerializers names their serializers directly.
     */
    public static final KSerializer[] serializers = {null, null, null, null, null, null, null, null, null, new ArrayListSerializer(NotificationDeeplinkApiDtoSerializer.INSTANCE)};

    public NotificationApiDto(int bitMask, long id, String title, String body, String type, long userId, Long readAt, long sendAt, long createdAt, long updatedAt, List deeplinks) {
        // 0x3ff is the ten low bits, one per element. For example, a payload without read_at gives
        // mask 991, 991 & 0x3ff is not 1023, and construction fails.
        if (1023 != (bitMask & 0x3ff)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask, 1023, NotificationApiDtoSerializer.INSTANCE.getDescriptor());
            // throwMissingField always throws
            throw null;
        }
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

    public String toString() {
        long id = this.id;
        String title = this.title;
        String body = this.body;
        String type = this.type;
        long userId = this.userId;
        Long readAt = this.readAt;
        long sendAt = this.sendAt;
        long createdAt = this.createdAt;
        long updatedAt = this.updatedAt;
        List deeplinks = this.deeplinks;
        StringBuilder stringBuilder = new StringBuilder("NotificationApiDto(id=");
        stringBuilder.append(id);
        stringBuilder.append(", title=");
        stringBuilder.append(title);
        stringBuilder.append(", body=");
        stringBuilder.append(body);
        stringBuilder.append(", type=");
        stringBuilder.append(type);
        stringBuilder.append(", userId=");
        stringBuilder.append(userId);
        stringBuilder.append(", readAt=");
        stringBuilder.append(readAt);
        stringBuilder.append(", sendAt=");
        stringBuilder.append(sendAt);
        stringBuilder.append(", createdAt=");
        stringBuilder.append(createdAt);
        stringBuilder.append(", updatedAt=");
        stringBuilder.append(updatedAt);
        stringBuilder.append(", deeplinks=");
        stringBuilder.append(deeplinks);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public int hashCode() {
        long id = this.id;
        // Standard 31-multiplier chain over the fields in declaration order. Only readAt is
        // null-guarded, so title, body, type and deeplinks must be non-null when this runs.
        int hashString = (Long.hashCode(id) * 31 + this.title.hashCode()) * 31;
        hashString = (hashString + this.body.hashCode()) * 31;
        hashString = (hashString + this.type.hashCode()) * 31;

        hashString = ((hashString + Long.hashCode(this.userId)) * 31 + (this.readAt == null ? 0 : this.readAt.hashCode())) * 31;

        hashString = ((hashString + Long.hashCode(this.sendAt)) * 31);

        hashString = ((hashString + Long.hashCode(this.createdAt)) * 31);

        return ((hashString + Long.hashCode(this.updatedAt)) * 31 + this.deeplinks.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationApiDto)) {
            return false;
        }
        NotificationApiDto notificationApiDto = (NotificationApiDto) other;
        if (this.id != notificationApiDto.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, notificationApiDto.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, notificationApiDto.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, notificationApiDto.type)) {
            return false;
        }
        if (this.userId != notificationApiDto.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.readAt, notificationApiDto.readAt)) {
            return false;
        }
        if (this.sendAt != notificationApiDto.sendAt) {
            return false;
        }
        if (this.createdAt != notificationApiDto.createdAt) {
            return false;
        }
        if (this.updatedAt != notificationApiDto.updatedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deeplinks, notificationApiDto.deeplinks)) {
            return false;
        }
        return true;
    }

}
