package app.channels

import app.chat.ChatHistoryClient
import app.connection.dto2.ConnectionDetailsApiDto
import app.mapper2.ResultMapper
import app.scope.CompositeScope
import data.flow.Result
import endpoints.ApiEndpoints
import network.api.NetworkRequest2
import service.ServiceAccount
import typeinfo.TypeInfo
import utils.HashUtils
import kotlin.reflect.typeOf

public class ConnectionRepository(
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
    private val channelMapper: CompositeScope
) {

    /**
     * Authorized GET for a single connection. The mapper wraps the raw response in a Result, and
     * only its success value goes through mapNlEntity.
     */
    public suspend fun fetchConnection(
        connectionId: Long
    ): Result<ServiceAccount> = ktorResponseMapper.map(
        api.networkClient.execute(
            TypeInfo(
                ConnectionDetailsApiDto::class,
                runCatching { typeOf<ConnectionDetailsApiDto>() }.getOrNull()
            ),
            NetworkRequest2(
                httpMethod = ApiEndpoints.GET,
                authorized = true,
                url =HashUtils.concat("connections/", connectionId)
            )
        )
    ).map {
        channelMapper.mapNlEntity(it)
    }
}
