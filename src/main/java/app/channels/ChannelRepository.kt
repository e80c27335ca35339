/*
 * Wraps three authorized calls to the zaltarex_channels endpoints and turns each reply into a
 * Result. Each method builds a NetworkRequest2 and runs it through api.networkClient.execute with
 * a TypeInfo naming the expected body type. The outcome goes to ktorResponseMapper, and map then
 * reshapes the payload. No state is kept between calls, so the methods can be called in any order.
 */
package app.channels

import app.chat.ChatHistoryClient
import dates.DateFormatter
import app.mapper2.ResultMapper
import zaltarex.ZaltarexPackMapper as ChannelDtoMapper
import data.flow.Result
import api.ApiEndpoints
import network.api.execute
import app.mapper2.map
import factory.ObjectFactory
import mapper.DtoMapper
import network.api.NetworkRequest2
import zaltarex.dto.ConnectZaltarexApiRequest
import zaltarex.dto.ZaltarexAvailablePacksApiResponse
import zaltarex.dto.ZaltarexChannelApiDto
import zaltarex.dto2.ConnectZaltarexRequest
import zaltarex.dto2.ZaltarexAvailablePacksResponse
import zaltarex.dto2.ZaltarexChannel
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

public class ChannelRepository(
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
    private val sourceMapper: DateFormatter,
    channelDtoMapper: ChannelDtoMapper,
    private val requestMapper: ObjectFactory,
    private val channelEntityMapper: DtoMapper
) {

    /**
     * POSTs the connection and service ids taken from the request. The reply is decoded as a
     * String and replaced by Unit, so callers learn only whether the call succeeded and get no
     * body.
     */
    public suspend fun reportSource(source: ConnectZaltarexRequest): Result<Unit> = ktorResponseMapper.map(
        api.networkClient.execute<String>(
            TypeInfo(
                String::class,
                runCatching { typeOf<String>() }.getOrNull()
            ),
            NetworkRequest2(
                httpMethod = ApiEndpoints.POST,
                authorized = true,
                data = ConnectZaltarexApiRequest(
                    source.connectionId,
                    source.serviceId
                ),
                url = "zaltarex_channels"
            )
        )
    ).map { Unit }

    /**
     * TypeInfo holds only the raw List class, so the element type ZaltarexChannelApiDto is
     * recorded only by typeOf. If that fails, the element type is lost.
     */
    public suspend fun fetchChannels(connectionId: Long): Result<List<ZaltarexChannel>> = ktorResponseMapper.map(
        api.networkClient.execute<List<ZaltarexChannelApiDto>>(
            TypeInfo(
                List::class,
                runCatching { typeOf<List<ZaltarexChannelApiDto>>() }.getOrNull()
            ),
            NetworkRequest2(
                httpMethod = ApiEndpoints.GET,
                authorized = true,
                url = "zaltarex_channels/$connectionId"
            )
        )
    ).map { list ->
        list.map { dto ->
            ZaltarexChannel(
                dto.id,
                dto.name,
                dto.image,
            )
        }
    }

    /**
     * Takes no arguments, because the path segment available alone selects the endpoint. The
     * decoded ZaltarexAvailablePacksApiResponse is handed whole to channelEntityMapper.
     */
    public suspend fun fetchAvailable(): Result<ZaltarexAvailablePacksResponse> = ktorResponseMapper.map(
        api.networkClient.execute<ZaltarexAvailablePacksApiResponse>(
            TypeInfo(
                ZaltarexAvailablePacksApiResponse::class,
                runCatching { typeOf<ZaltarexAvailablePacksApiResponse>() }.getOrNull()
            ),
            NetworkRequest2(
                httpMethod = ApiEndpoints.GET,
                authorized = true,
                url = "zaltarex_channels/available"
            )
        )
    ).map {
        // The whole API response is converted into the ZaltarexAvailablePacksResponse the method
        // returns, with no fields picked out here.
        channelEntityMapper.toPairModel(it)
    }
}
