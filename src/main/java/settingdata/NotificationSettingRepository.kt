/*
 * Reads and updates the user's notification settings over the authenticated notifications/settings
 * endpoint. The mapper converts between the API's string type and the NotificationType enum. The
 * repository sends a GET or a PATCH through the ChatHistoryClient's network client and hands the
 * raw response to ResultMapper.toFlow, mapping each returned item to the domain model; both calls
 * answer with the whole settings list.
 */
package settingdata

import api.ApiEndpoints
import app.chat.ChatHistoryClient
import app.mapper2.ResultMapper
import app.mapper2.toFlow
import app.model.NotificationType
import app.setting.model.NotificationSettingApiDto
import data.flow.Result
import model.NotificationSetting
import network.api.NetworkRequest2
import network.api.execute
import repository.NotificationSettingRepository as SettingRepository

/** The API names the types in lower case (`low_balance`); a name the app doesn't know is UNDEFINED. */
class NotificationSettingMapper {
    /**
     * Compares the type with each entry name ignoring case, so low_balance and LOW_BALANCE would
     * both select an entry named LOW_BALANCE; when nothing matches, UNDEFINED is used.
     */
    fun toDomain(dto: NotificationSettingApiDto) = NotificationSetting(
        NotificationType.entries.firstOrNull { it.name.equals(dto.notificationType, ignoreCase = true) } ?: NotificationType.UNDEFINED,
        dto.isActive,
    )

    /**
     * The reverse direction only lowercases the entry name, so a setting of type UNDEFINED is sent
     * as "undefined".
     */
    fun toApi(setting: NotificationSetting) = NotificationSettingApiDto(setting.notificationType.name.lowercase(), setting.isActive)
}

class NotificationSettingRepository(
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
    @JvmField val notificationSettingMapper: NotificationSettingMapper,
) : SettingRepository {
    override suspend fun getNotificationSettings(): Result<List<NotificationSetting>> {
        val response = api.networkClient.execute<List<NotificationSettingApiDto>>(
            NetworkRequest2(url = "notifications/settings", httpMethod = ApiEndpoints.GET, auth = true)
        )
        return ktorResponseMapper.toFlow(response) { it.map(notificationSettingMapper::toDomain) }
    }

    override suspend fun setNotificationSetting(setting: NotificationSetting): Result<List<NotificationSetting>> {
        // The PATCH body carries only the one changed setting, while the response is still the
        // full list.
        val response = api.networkClient.execute<List<NotificationSettingApiDto>>(
            NetworkRequest2(url = "notifications/settings", httpMethod = ApiEndpoints.PATCH, auth = true, body = notificationSettingMapper.toApi(setting))
        )
        return ktorResponseMapper.toFlow(response) { it.map(notificationSettingMapper::toDomain) }
    }
}
