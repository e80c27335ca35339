/*
 * Wraps three backend calls on one ApiClient: a POST that returns a page of chat events for a
 * user, and a POST and a DELETE on auth/device keyed by a device_id query. Each method builds a
 * NetworkRequest from positional arguments and passes it to performRequest, whose type argument
 * sets the type the reply is decoded into.
 */
package app.chat

import api.dto.MessageApiResponse
import api.dto.PaginationApiResponse
import app.auth.dto.PushTokenDataApiDto
import chat.dto.ChatHistoryApiRequest
import chat.dto2.ChatEvent
import network.api.ApiClient
import network.api.NetworkQuery
import network.api.NetworkRequest as NetworkRequest2
import io.ktor.http.HttpMethod

/**
 * Keeps no state beyond the ApiClient, so its methods can be called in any order.
 */
class ChatHistoryClient(val networkClient: ApiClient) {

    // The variant argument does not affect construction.
    constructor(networkClient: ApiClient, variant: Int) : this(networkClient)

    /**
     * The user id goes into both the path string and the query list, and request is sent as the
     * body.
     */
    suspend fun fetchChatHistory(userId: Long, request: ChatHistoryApiRequest) =
        networkClient.performRequest<PaginationApiResponse<ChatEvent>>(
            NetworkRequest2(
                HttpMethod.Post,
                1,
                true,
                "/chat_history?user_id=$userId",
                listOf(
                    NetworkQuery(
                        "user_id",
                        userId.toString()
                    )
                ),
                request,
                true,
                0
            )
        )

    /** Registers the device's push token in place of [deviceId], the token it had before. */
    suspend fun registerDevice(deviceId: String, device: PushTokenDataApiDto) =
        networkClient.performRequest<MessageApiResponse>(
            NetworkRequest2(HttpMethod.Post, 1, true, "auth/device", listOf(NetworkQuery("device_id", deviceId)), device, false, 0)
        )

    /** Drops the push token [deviceId]; needs no login. */
    suspend fun deauthorizeDevice(deviceId: String) =
        networkClient.performRequest<MessageApiResponse>(
            NetworkRequest2(HttpMethod.Delete, 1, false, "auth/device", listOf(NetworkQuery("device_id", deviceId)), null, false, 0)
        )
}
