/*
 * Serializable object holding one notification setting: a type name and whether it is active. The
 * serializer builds it through the mask-taking constructor, which rejects input missing either
 * field. Other code uses the plain two-argument constructor.
 */
package app.setting.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class NotificationSettingApiDto {
    /**
     * Gives access to the serializer singleton via Companion.serializer().
     */
    public static final NotificationSettingApiDtoCompanion Companion = new NotificationSettingApiDtoCompanion();
    public final String notificationType;
    public final boolean isActive;

    /**
     * Mask bit 1 stands for notificationType and bit 2 for isActive. A mask of 1 leaves 1 & 3 = 1,
     * so the missing-field exception is raised with the serializer's descriptor.
     */
    public NotificationSettingApiDto(int seenMask, String notificationType, boolean isActive) {
        // Both fields are required; each bit marks one decoded field.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, NotificationSettingApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.notificationType = notificationType;
        this.isActive = isActive;
    }

    /**
     * Skips the mask check, and notificationType is not null-checked here.
     */
    public NotificationSettingApiDto(String notificationType, boolean isActive) {
        this.notificationType = notificationType;
        this.isActive = isActive;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationSettingApiDto)) {
            return false;
        }
        NotificationSettingApiDto notificationSettingApiDto = (NotificationSettingApiDto) obj;
        return Intrinsics.areEqual(this.notificationType, notificationSettingApiDto.notificationType) && this.isActive == notificationSettingApiDto.isActive;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int hashCode = this.notificationType.hashCode() * 31;
        return Boolean.hashCode(this.isActive) + hashCode;
    }

    @Override // java.lang.Object
    public String toString() {
        return "NotificationSettingApiDto(notificationType=" + this.notificationType + ", isActive=" + this.isActive + ")";
    }
}
