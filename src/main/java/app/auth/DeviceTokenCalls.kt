package app.auth

import api.ApiEndpoints
import api.dto.MessageApiResponse
import app.auth.dto.PushTokenDataApiDto
import app.chat.ChatHistoryClient
import network.api.ApiResult
import network.api.NetworkQuery
import network.api.NetworkRequest2
import network.api.execute

// The push-token calls of PushTokenRepository: the device is named by its previous token.

/** Registers [data] in place of the device token [deviceId] (empty when there was none). */
suspend fun ChatHistoryClient.registerDevice(deviceId: String, data: PushTokenDataApiDto): ApiResult<MessageApiResponse> =
    networkClient.execute(
        NetworkRequest2(url = "auth/device", httpMethod = ApiEndpoints.POST, auth = true, query = listOf(NetworkQuery("device_id", deviceId)), body = data)
    )

/** Forgets the device token [deviceId]; sent without login, as it also runs after a logout. */
suspend fun ChatHistoryClient.deauthorizeDevice(deviceId: String): ApiResult<MessageApiResponse> =
    networkClient.execute(
        NetworkRequest2(url = "auth/device", httpMethod = ApiEndpoints.DELETE, auth = false, query = listOf(NetworkQuery("device_id", deviceId)))
    )
