/*
 * Sends network-card requests (MAC change, IP deletion and white-IP status queries) as POST or
 * DELETE calls and turns each response into a Result. Every method follows the same order: build
 * the body, build the type info, execute, then map success or error inside a try. The catch
 * reports the exception, prints its stack trace and returns a generic Failure built from a string
 * resource. Exceptions from execute are outside that try and reach the caller.
 */
package app.network.cards

import app.mapper2.ResultMapper
import kotlin.reflect.typeOf
import app.network.ChangeMacRequest
import app.network.IpRequest
import io.ktor.util.reflect.TypeInfo
import app.network.dto.ChangeMacApiRequest
import app.chat.ChatHistoryClient
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import network.api.ErrorResult
import network.api.NetworkRequest
import network.api.ApiResult as NetworkResult
import network.api.SuccessResult
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper.ResponseMapperException
import api.dto.MessageApiResponse
import io.ktor.http.HttpMethod

class NetworkCardsRepository(
    val networkCardsApi: ChatHistoryClient,
    val ktorResponseMapper: ResultMapper,
    val changeMacMapper: ChangeMacRequestMapper,
    val ipRequestMapper: IpRequestMapper
) {
    suspend fun changeMac(changeMacRequest: ChangeMacRequest): Result<Unit> {
        // The body is built field by field here, taking the city name from the nested city object,
        // while the other methods build theirs with ipRequestMapper.
        val body = ChangeMacApiRequest(
            changeMacRequest.login,
            changeMacRequest.ip,
            changeMacRequest.city.city,
            changeMacRequest.mac
        )
        // The Kotlin type is left out when it cannot be built
        val type = try {
            typeOf<String>()
        } catch (e: Throwable) {
            null
        }
        val response: NetworkResult<String> = networkCardsApi.networkClient.execute(
            TypeInfo(String::class, type),
            NetworkRequest(HttpMethod.Post, 1, true, "network_cards/change_mac", emptyList(), body, false, 0)
        )
        return try {
            // The String payload is ignored, and any success yields Unit.
            if (response is SuccessResult) {
                Success(Unit)
            } else {
                // Each server error is mapped in order, so two errors give a Failure holding two
                // mapped errors.
                Failure((response as ErrorResult).errors.map { ktorResponseMapper.errorDataMapper.mapDto(it) })
            }
        } catch (e: Throwable) {
            // Mapping failures are reported and turned into a generic error
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            Failure(ktorResponseMapper.stringProvider.getString(5), null)
        }
    }

    /**
     * Asks the server to delete the IP described by ipRequest, and success carries no data.
     */
    suspend fun deleteIp(ipRequest: IpRequest): Result<Unit> {
        val body = ipRequestMapper.map(ipRequest)
        val type = try {
            typeOf<String>()
        } catch (e: Throwable) {
            null
        }
        val response: NetworkResult<String> = networkCardsApi.networkClient.execute(
            TypeInfo(String::class, type),
            NetworkRequest(HttpMethod.Post, 1, true, "network_cards/delete_ip", emptyList(), body, false, 0)
        )
        return try {
            if (response is SuccessResult) {
                Success(Unit)
            } else {
                Failure((response as ErrorResult).errors.map { ktorResponseMapper.errorDataMapper.mapDto(it) })
            }
        } catch (e: Throwable) {
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            Failure(ktorResponseMapper.stringProvider.getString(5), null)
        }
    }

    /**
     * Returns the message text of the server's reply for the given IP, using a POST to
     * network_cards/white_ip.
     */
    suspend fun getWhiteIpStatus(ipRequest: IpRequest): Result<String> {
        val body = ipRequestMapper.map(ipRequest)
        val type = try {
            typeOf<MessageApiResponse>()
        } catch (e: Throwable) {
            null
        }
        // The reply is decoded as MessageApiResponse rather than String because its message field
        // is returned.
        val response: NetworkResult<MessageApiResponse> = networkCardsApi.networkClient.execute(
            TypeInfo(MessageApiResponse::class, type),
            NetworkRequest(HttpMethod.Post, 1, true, "network_cards/white_ip", emptyList(), body, false, 0)
        )
        return try {
            if (response is SuccessResult) {
                // Only the message field of the reply is kept.
                Success(response.data.message)
            } else {
                Failure((response as ErrorResult).errors.map { ktorResponseMapper.errorDataMapper.mapDto(it) })
            }
        } catch (e: Throwable) {
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            Failure(ktorResponseMapper.stringProvider.getString(5), null)
        }
    }

    /**
     * Sends the same body to the same path as getWhiteIpStatus but with DELETE, and returns the
     * reply's message on success.
     */
    suspend fun getWhiteIpStatusAlt(ipRequest: IpRequest): Result<String> {
        val body = ipRequestMapper.map(ipRequest)
        val type = try {
            typeOf<MessageApiResponse>()
        } catch (e: Throwable) {
            null
        }
        val response: NetworkResult<MessageApiResponse> = networkCardsApi.networkClient.execute(
            TypeInfo(MessageApiResponse::class, type),
            NetworkRequest(HttpMethod.Delete, 1, true, "network_cards/white_ip", emptyList(), body, false, 0)
        )
        return try {
            if (response is SuccessResult) {
                Success(response.data.message)
            } else {
                // Errors are mapped the same way as in the other methods, and an exception inside
                // mapDto lands in the catch below.
                Failure((response as ErrorResult).errors.map { ktorResponseMapper.errorDataMapper.mapDto(it) })
            }
        } catch (e: Throwable) {
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            Failure(ktorResponseMapper.stringProvider.getString(5), null)
        }
    }
}
