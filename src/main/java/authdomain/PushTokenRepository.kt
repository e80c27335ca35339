package authdomain

import auth.DeviceInfo
import data.flow.Result

/**
 * The device's push token on the backend (app.auth.PushTokenRepository).
 */
interface PushTokenRepository {
    suspend fun registerDevice(deviceId: String, deviceInfo: DeviceInfo): Result<Unit>

    suspend fun deauthorizeDevice(deviceId: String): Result<Unit>
}
