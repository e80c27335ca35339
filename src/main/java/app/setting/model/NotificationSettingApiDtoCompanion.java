package app.setting.model;

public final class NotificationSettingApiDtoCompanion {
    /**
     * Returns the shared serializer singleton rather than a new instance per call.
     */
    public final ki.b_2 serializer() {
        return NotificationSettingApiDtoSerializer.INSTANCE;
    }
}
