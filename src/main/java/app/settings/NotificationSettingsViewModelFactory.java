package app.settings;

import kotlin.jvm.internal.Intrinsics;
import repository.NotificationSettingRepository;

public final class NotificationSettingsViewModelFactory {

    public final NotificationSettingRepository notificationSettingRepo;

    public NotificationSettingsViewModelFactory(NotificationSettingRepository notificationSettingRepo) {
        // A null repository is rejected here at construction, not later on first use.
        Intrinsics.checkNotNullParameter(notificationSettingRepo, "notificationSettingRepo");
        this.notificationSettingRepo = notificationSettingRepo;
    }
}
