/*
 * Calls the notifications HTTP endpoints through the chat history client's networkClient and turns
 * each response into a Result. Every method follows the same sequence: build a NetworkRequest2,
 * run it with execute and a typeInfo naming the expected body type, then pass the response to
 * ResultMapper.mapResult with a lambda that builds the success value. The two paging methods share
 * a longer path. They map PaginationRequest to an API pagination object, wrap it with read_at and
 * id filters in a FilterPaginationApiRequest, and POST it to "notifications". They then map the
 * paged DTO into a PageResult of Notification2.
 */
package app.notifications

import api.dto.PaginationApiResponse
import app.chat.ChatHistoryClient
import app.filter.dto.FilterOperator
import app.filter.dto.FilterPaginationApiRequest
import app.filter.dto.FilterValueApiDto
import app.filter.toOperand
import app.mapper2.PaginationMapper
import app.mapper2.PaginationResponseMapper
import app.mapper2.ResultMapper
import app.model.PageResult
import app.model.PaginationRequest
import app.notification.NotificationMapper
import app.notification.model.Notification2
import app.notification2.NotificationApiDto
import app.source.NotificationSource
import data.flow.Result
import data.flow.Success
import network.api.typeInfo
import network.api.execute
import network.api.NetworkQuery
import network.api.NetworkRequest2
import api.ApiEndpoints
import app.mapper2.mapResult
import app.mapper2.toDomain

class NotificationRepository(
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
    private val paginationRequestMapper: PaginationMapper,
    private val paginationResponseMapper: PaginationResponseMapper,
    private val notificationMapper: NotificationMapper,
) : NotificationSource {
    /**
     * Sends task_id as a query parameter with authRequired false. The body is read as a String and
     * ignored, so a success carries only Unit.
     */
    override suspend fun confirmPush(taskId: Long): Result<Unit> {
        val request = NetworkRequest2(
            endpoint = ApiEndpoints.POST,
            authRequired = false,
            endpointPath = "notifications/confirm_push",
            queries = listOf(NetworkQuery("task_id", taskId.toString()))
        )
        val response = api.networkClient.execute(
            typeInfo<String>(),
            request
        )
        return ktorResponseMapper.mapResult(
            response = response
        ) { _ ->
            Success(Unit)
        }
    }

    override suspend fun loadNotificationsBefore(
        readAt: Long,
        request: PaginationRequest
    ): Result<PageResult<Notification2>> {
        val paginationApi = paginationRequestMapper.toDomain(request)
        // One filter keeps only entries whose read_at is less than or equal to the given readAt
        // timestamp.
        val filters: List<FilterValueApiDto> = listOf(
            FilterValueApiDto(
                "read_at",
                FilterOperator.LESS_OR_EQUAL,
                readAt.toOperand()
            ),
        )
        val paginationApiRequest: FilterPaginationApiRequest = FilterPaginationApiRequest(
            paginationApi, filters
        )

        val request: NetworkRequest2<PaginationApiResponse<NotificationApiDto>> =
            NetworkRequest2(
                endpoint = ApiEndpoints.POST,
                endpointPath = "notifications",
                requestBody = paginationApiRequest,
                authRequired = true
            )

        val response = api.networkClient.execute(
            typeInfo<PaginationApiResponse<NotificationApiDto>>(),
            request
        )
        // The lambda gets the decoded PaginationApiResponse and copies its count, perPage and
        // pages fields unchanged. It converts each NotificationApiDto with
        // notificationMapper.toNotification.
        return ktorResponseMapper.mapResult(
            response = response,
        ) {
            val dto = it
            Success(
                PageResult(
                    dto.count,
                    dto.perPage,
                    dto.pages,
                    dto.data.map(notificationMapper::toNotification)
                )
            )
        }
    }

    override suspend fun loadNotificationsPage(
        request: PaginationRequest, id: Long?
    ): Result<PageResult<Notification2>> {
        val paginationApi = paginationRequestMapper.toDomain(request)
        // The base filter asks for entries whose read_at equals null. It is always sent, whether
        // or not id is given.
        var filters: MutableList<FilterValueApiDto> = mutableListOf(
            FilterValueApiDto(
                "read_at",
                FilterOperator.EQUAL,
                null.toOperand()
            ),
        )
        // When id is given, an id LOWER_THEN filter is appended to the same list, so both filters
        // go out in one request. For example, id = 500 adds a condition on ids below 500 next to
        // the read_at one. A null id sends only the read_at filter.
        if (id != null) {
            FilterValueApiDto(
                "id",
                FilterOperator.LOWER_THEN,
                id.toOperand()
            )
                .let(filters::add)
        }
        val paginationApiRequest: FilterPaginationApiRequest = FilterPaginationApiRequest(
            paginationApi, filters
        )

        val request: NetworkRequest2<PaginationApiResponse<NotificationApiDto>> =
            NetworkRequest2(
                endpoint = ApiEndpoints.POST,
                endpointPath = "notifications",
                requestBody = paginationApiRequest,
                authRequired = true
            )

        val response = api.networkClient.execute(
            typeInfo<PaginationApiResponse<NotificationApiDto>>(),
            request
        )
        return ktorResponseMapper.mapResult(
            response = response,
        ) {
            val dto = it
            Success(
                PageResult(
                    dto.count,
                    dto.perPage,
                    dto.pages,
                    dto.data.map(notificationMapper::toNotification)
                )
            )
        }
    }

    /**
     * Sends no id, query or body, so the request covers all notifications. The String body is
     * ignored and success carries Unit.
     */
    override suspend fun markAllAsRead(): Result<Unit> {
        val request = NetworkRequest2(
            endpoint = ApiEndpoints.POST,
            endpointPath = "notifications/mark_as_read",
            authRequired = true
        )
        val response = api.networkClient.execute(
            typeInfo<String>(),
            request
        )
        return ktorResponseMapper.mapResult(
            response = response
        ) { _ ->
            Success(Unit)
        }
    }

    /**
     * Uses PATCH with the id embedded in the path. The response body is parsed as a single
     * NotificationApiDto and returned as the mapped Notification2.
     */
    override suspend fun markAsRead(id: Long): Result<Notification2> {
        val request = NetworkRequest2(
            endpoint = ApiEndpoints.PATCH,
            endpointPath = "notifications/$id/mark_as_read",
            authRequired = true
        )
        val response = api.networkClient.execute(
            typeInfo<NotificationApiDto>(),
            request
        )
        return ktorResponseMapper.mapResult(
            response = response
        ) { notification ->
            Success(notificationMapper.toNotification(notification))
        }
    }
}
