package mapping

import app.auth.dto.PushTokenDataApiDto
import auth.DeviceInfo

/**
 * The device's push token, system and push service as the API's device object.
 */
class PushTokenDataMapper {
    fun map(source: DeviceInfo) = PushTokenDataApiDto(
        source.token,
        source.currentOperatingSystem.name.lowercase(),
        source.currentServicesType.name.lowercase(),
    )
}
