/*
 * Exposes the shared NotificationApiDtoSerializer singleton as
 * NotificationApiDto.Companion.serializer().
 */
package app.notification2;

import kotlinx.serialization.KSerializer;

public final class NotificationApiDtoCompanion {
    public final KSerializer serializer() {
        return NotificationApiDtoSerializer.INSTANCE;
    }
}
