/*
 * Turns a request to save one NotificationSetting into a SafeFlow over the repository's
 * setNotificationSetting call.
 */
package app.settings;

import model.NotificationSetting;
import kotlin.coroutines.Continuation;
import data.flow.SafeFlow;
import kotlin.jvm.internal.Intrinsics;
import repository.NotificationSettingRepository;

public final class NotificationSettingsViewModelFactory {

    public final NotificationSettingRepository notificationSettingRepo;

    public NotificationSettingsViewModelFactory(NotificationSettingRepository notificationSettingRepo) {
        Intrinsics.checkNotNullParameter(notificationSettingRepo, "notificationSettingRepo");
        this.notificationSettingRepo = notificationSettingRepo;
    }

    /**
     * The lambda captures setting and passes it, with the lambda's continuation, to
     * setNotificationSetting each time it runs; invoke itself does no repository work.
     */
    public final SafeFlow invoke(NotificationSetting setting) {
        return new SafeFlow(continuation -> this.notificationSettingRepo.setNotificationSetting(setting, (Continuation) continuation));
    }
}
