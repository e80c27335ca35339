package app.chat

import api.dto.PaginationApiResponse
import chat.dto.ChatHistoryApiRequest
import chat.dto2.ChatEvent
import network.api.ApiClient
import network.api.NetworkQuery
import network.api.NetworkRequest as NetworkRequest2
import io.ktor.http.HttpMethod

class ChatHistoryClient(val networkClient: ApiClient) {

    // The variant argument does not affect construction.
    constructor(networkClient: ApiClient, variant: Int) : this(networkClient)

    /**
     * Posts the request body with authentication and parses a PaginationApiResponse page of
     * ChatEvent items. userId is sent both in the path and as the user_id query parameter.
     */
    suspend fun fetchChatHistory(userId: Long, request: ChatHistoryApiRequest) =
        networkClient.performRequest<PaginationApiResponse<ChatEvent>>(
            NetworkRequest2(
                HttpMethod.Post,
                1,
                true,
                "chat_history?user_id=$userId",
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
}
