/*
 * Sends and loads TV pack data through authorized calls to the tv_packs endpoints. The write
 * methods build their body from a PageRequest with packSourceMapper and reduce the reply to Unit.
 * The read method decodes a list of TvPackApiDto and converts each item with packMapper. Every
 * reply passes through ktorResponseMapper into a Result before any reshaping.
 */
package app.channels

import app.chat.ChatHistoryClient
import app.mapper2.ResultMapper
import app.tvpack.dto.TvPackApiDto
import data.flow.Result
import api.ApiEndpoints
import network.api.execute
import app.mapper2.map
import factory.ObjectFactory
import network.api.NetworkRequest2
import tvpacks.PageRequest
import tvpacks.TVPack
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

public class TvPackRepository(
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
    private val packSourceMapper: ObjectFactory,
    private val packMapper: ObjectFactory
) {

    /**
     * Sends a PUT to tv_packs with the same body and path as sendPackUpdate, so only the HTTP
     * method tells the server the two requests apart.
     */
    public suspend fun sendPackChoice(
        source: PageRequest
    ): Result<Unit> = ktorResponseMapper.map(
        api.networkClient.execute<String>(
            TypeInfo(
                String::class,
                runCatching { typeOf<String>() }.getOrNull()
            ),
            NetworkRequest2(
                httpMethod = ApiEndpoints.PUT,
                authorized = true,
                data = packSourceMapper.mapToPackDto(source),
                url = "tv_packs"
            )
        )
    ).map { Unit }

    /**
     * The PATCH form of the same request, whose String reply is dropped in favour of Unit.
     */
    public suspend fun sendPackUpdate(
        source: PageRequest
    ): Result<Unit> = ktorResponseMapper.map(
        api.networkClient.execute<String>(
            TypeInfo(
                String::class,
                runCatching { typeOf<String>() }.getOrNull()
            ),
            NetworkRequest2(
                httpMethod = ApiEndpoints.PATCH,
                authorized = true,
                data = packSourceMapper.mapToPackDto(source),
                url = "tv_packs"
            )
        )
    ).map { Unit }

    /**
     * The connection id goes in the query string. The result keeps the server's order, and an
     * empty list maps to an empty list.
     */
    public suspend fun fetchPacks(
        connectionId: Long
    ): Result<List<TVPack>> = ktorResponseMapper.map(
        api.networkClient.execute<List<TvPackApiDto>>(
            TypeInfo(
                List::class,
                runCatching { typeOf<List<TvPackApiDto>>() }.getOrNull()
            ),
            NetworkRequest2(
                httpMethod = ApiEndpoints.GET,
                authorized = true,
                url = "tv_packs/available?connection_id=$connectionId"
            )
        )
    ).map { list ->
        list.map { dto ->
            packMapper.mapPack(dto)
        }
    }
}
