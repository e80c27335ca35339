/*
 * Hands out the single shared serializer instance for NotificationSettingApiDto.
 */
package app.setting.model;

import kotlinx.serialization.KSerializer;

public final class NotificationSettingApiDtoCompanion {
    public final KSerializer serializer() {
        return NotificationSettingApiDtoSerializer.INSTANCE;
    }
}
