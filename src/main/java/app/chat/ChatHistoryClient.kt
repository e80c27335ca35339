package app.chat

import api.dto.PaginationApiResponse
import chat.dto.ChatHistoryApiRequest
import chat.dto2.ChatEvent
import network.api.ApiClient
import network.api.NetworkQuery
import network.api.NetworkRequest2
import network.api.RequestMethod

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
                method = RequestMethod.POST,
                isMultipart = false,
                path = "https://chat-service-dev.example/chat_history?user_id=$userId",
                queryParams = listOf(
                    NetworkQuery(
                        name = "user_id",
                        value = userId.toString()
                    )
                ),
                body = request,
                requiresAuth = true
            )
        )
}
