package app.settings;

import kotlin.jvm.internal.Intrinsics;
import repository.NotificationSettingRepository;

public final class NotificationSettingsUseCase {

    public final NotificationSettingRepository notificationSettingRepo;

    public NotificationSettingsUseCase(NotificationSettingRepository notificationSettingRepo) {
        // A null repository fails here at construction, not later on first use.
        Intrinsics.checkNotNullParameter(notificationSettingRepo, "notificationSettingRepo");
        this.notificationSettingRepo = notificationSettingRepo;
    }
}
