/*
 * Loads one connection by id with an authorized GET to connections/{id}. The body is decoded as
 * ConnectionDetailsApiDto, wrapped in a Result through ktorResponseMapper and converted to a
 * ServiceAccount by channelMapper.
 */
package app.channels

import app.chat.ChatHistoryClient
import app.connection.dto2.ConnectionDetailsApiDto
import app.mapper2.ResultMapper
import app.scope.CompositeScope
import data.flow.Result
import api.ApiEndpoints
import network.api.execute
import app.mapper2.map
import network.api.NetworkRequest2
import service.ServiceAccount
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

public class ConnectionRepository(
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
    private val channelMapper: CompositeScope
) {

    /**
     * The id is written into the path unchanged, so a zero or negative id is sent as is.
     */
    public suspend fun fetchConnection(
        connectionId: Long
    ): Result<ServiceAccount> = ktorResponseMapper.map(
        api.networkClient.execute<ConnectionDetailsApiDto>(
            TypeInfo(
                ConnectionDetailsApiDto::class,
                runCatching { typeOf<ConnectionDetailsApiDto>() }.getOrNull()
            ),
            NetworkRequest2(
                httpMethod = ApiEndpoints.GET,
                authorized = true,
                url = "connections/$connectionId"
            )
        )
    ).map {
        channelMapper.mapConnectionDetails(it)
    }
}
