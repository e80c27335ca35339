/*
 * Wraps the repository's notification-settings read in a SafeFlow.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import data.flow.SafeFlow;
import kotlin.jvm.internal.Intrinsics;
import repository.NotificationSettingRepository;

public final class NotificationSettingsUseCase {

    public final NotificationSettingRepository notificationSettingRepo;

    public NotificationSettingsUseCase(NotificationSettingRepository notificationSettingRepo) {
        Intrinsics.checkNotNullParameter(notificationSettingRepo, "notificationSettingRepo");
        this.notificationSettingRepo = notificationSettingRepo;
    }

    /**
     * Each call builds a new SafeFlow around a lambda that forwards the continuation it receives
     * to getNotificationSettings. The repository is reached only when that lambda runs.
     */
    public final SafeFlow invoke() {
        return new SafeFlow(continuation -> this.notificationSettingRepo.getNotificationSettings((Continuation) continuation));
    }
}
