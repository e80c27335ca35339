package repository

import data.flow.Result
import model.NotificationSetting

/** The user's push settings per notification type (implemented by settingdata.NotificationSettingRepository). */
interface NotificationSettingRepository {
    suspend fun getNotificationSettings(): Result<List<NotificationSetting>>

    /** Sets one type on or off; the answer is the whole list as it now stands. */
    suspend fun setNotificationSetting(setting: NotificationSetting): Result<List<NotificationSetting>>
}
