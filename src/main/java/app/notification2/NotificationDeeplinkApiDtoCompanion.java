/*
 * Exposes the shared NotificationDeeplinkApiDtoSerializer singleton as
 * NotificationDeeplinkApiDto.Companion.serializer().
 */
package app.notification2;

import kotlinx.serialization.KSerializer;

public final class NotificationDeeplinkApiDtoCompanion {
    public final KSerializer serializer() {
        return NotificationDeeplinkApiDtoSerializer.INSTANCE;
    }
}
