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
import data.flow.DomainError
import data.flow.Result
import data.flow.Success
import io.ktor.util.reflect.typeInfo
import network.api.NetworkQuery
import network.api.NetworkRequest2
import network.http.ApiEndpoints

/**
 * This class implements NotificationSource over api.networkClient. Every call returns Result with
 * a List of DomainError on failure.
 */
class NotificationRepository(
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
    private val paginationRequestMapper: PaginationMapper,
    private val paginationResponseMapper: PaginationResponseMapper,
    private val notificationMapper: NotificationMapper,
) : NotificationSource {
    override suspend fun confirmPush(taskId: Long): Result<Unit, List<DomainError>> {
        // This call is sent without auth, unlike the others here, and passes the task id as the
        // "task_id" query value.
        val request = NetworkRequest2<String, Any>(
            endpoint = ApiEndpoints.POST,
            authRequired = false,
            endpointPath = "notifications/confirm_push",
            queries = listOf(NetworkQuery("task_id", taskId.toString()))
        )
        val response = api.networkClient.execute(
            typeInfo<String>(),
            request
        )
        // The String body is discarded and success only yields Unit. Failures come from
        // ktorResponseMapper, not from this lambda.
        return ktorResponseMapper.mapResult<Unit, List<DomainError>>(
            response = response
        ) { _ ->
            Success(Unit)
        }
    }

    override suspend fun loadNotificationsBefore(
        readAt: Long,
        request: PaginationRequest
    ): Result<PageResult<Notification2>, List<DomainError>> {
        val paginationApi = paginationRequestMapper.toDomain(request)
        // This asks only for notifications whose read_at is less than or equal to readAt, unlike
        // loadNotificationsPage, which asks for unread ones.
        val filters: List<FilterValueApiDto> = listOf(
            FilterValueApiDto(
                key = "read_at",
                operator = FilterOperator.LESS_OR_EQUAL,
                operand = readAt.toOperand()
            ),
        )
        val paginationApiRequest: FilterPaginationApiRequest = FilterPaginationApiRequest(
            paginationApi, filters
        )

        // This is a GET request that still sends a body, which carries both the pagination and the
        // filters.
        val request: NetworkRequest2<PaginationApiResponse<NotificationApiDto>, FilterPaginationApiRequest> =
            NetworkRequest2(
                endpoint = ApiEndpoints.GET,
                endpointPath = "notifications",
                requestBody = paginationApiRequest,
                authRequired = true
            )

        val response = api.networkClient.execute(
            typeInfo<PaginationApiResponse<NotificationApiDto>>(),
            request
        )
        return ktorResponseMapper.mapResult<PageResult<Notification2>, List<DomainError>>(
            response = response,
        ) {
            val dto = it
            Success(
                PageResult(
                    page = dto.count,
                    pageSize = dto.perPage,
                    pages = dto.pages,
                    items = dto.data.map(notificationMapper::toNotification)
                )
            )
        }
    }

    override suspend fun loadNotificationsPage(
        request: PaginationRequest, id: Long?
    ): Result<PageResult<Notification2>, List<DomainError>> {
        val paginationApi = paginationRequestMapper.toDomain(request)
        // Every page request keeps only unread notifications, meaning those whose read_at is null.
        var filters: MutableList<FilterValueApiDto> = mutableListOf(
            FilterValueApiDto(
                key = "read_at",
                operator = FilterOperator.EQUAL,
                operand = null.toOperand()
            ),
        )
        // When id is given, a second filter adds "id" with LOWER_THEN against it, so the server
        // continues after that id. A null id sends only the unread filter.
        if (id != null) {
            FilterValueApiDto(
                key = "id",
                operator = FilterOperator.LOWER_THEN,
                operand = id.toOperand()
            )
                .let(filters::add)
        }
        val paginationApiRequest: FilterPaginationApiRequest = FilterPaginationApiRequest(
            paginationApi, filters
        )

        val request: NetworkRequest2<PaginationApiResponse<NotificationApiDto>, FilterPaginationApiRequest> =
            NetworkRequest2(
                endpoint = ApiEndpoints.GET,
                endpointPath = "notifications",
                requestBody = paginationApiRequest,
                authRequired = true
            )

        val response = api.networkClient.execute(
            typeInfo<PaginationApiResponse<NotificationApiDto>>(),
            request
        )
        return ktorResponseMapper.mapResult<PageResult<Notification2>, List<DomainError>>(
            response = response,
        ) {
            val dto = it
            Success(
                PageResult(
                    page = dto.count,
                    pageSize = dto.perPage,
                    pages = dto.pages,
                    items = dto.data.map(notificationMapper::toNotification)
                )
            )
        }
    }

    override suspend fun markAllAsRead(): Result<Unit, List<DomainError>> {
        // No body is sent, so this marks every notification read at once.
        val request = NetworkRequest2<String, Unit>(
            endpoint = ApiEndpoints.POST,
            endpointPath = "notifications/mark_as_read",
            authRequired = true
        )
        val response = api.networkClient.execute(
            typeInfo<String>(),
            request
        )
        return ktorResponseMapper.mapResult<Unit, List<DomainError>>(
            response = response
        ) { _ ->
            Success(Unit)
        }
    }

    override suspend fun markAsRead(id: Long): Result<Notification2, List<DomainError>> {
        // The id goes straight into the path, and the server answers with the updated
        // notification.
        val request = NetworkRequest2<NotificationApiDto, Unit>(
            endpoint = ApiEndpoints.PATCH,
            endpointPath = "notifications/$id/mark_as_read",
            authRequired = true
        )
        val response = api.networkClient.execute(
            typeInfo<NotificationApiDto>(),
            request
        )
        // The returned notification is mapped through the same notificationMapper as the list
        // items.
        return ktorResponseMapper.mapResult<Notification2, List<DomainError>>(
            response = response
        ) { notification ->
            Success(notificationMapper.toNotification(notification))
        }
    }
}
