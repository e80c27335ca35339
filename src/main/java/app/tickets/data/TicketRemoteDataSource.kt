/*
 * Sends a new statement to the tickets endpoint and turns the reply into a Result. The caller's
 * CreateStatementRequest is copied into the wire DTO, POSTed with auth, and then either the
 * reply's message or its mapped errors are returned.
 */
package app.tickets.data

import api.dto.MessageApiResponse
import app.chat.ChatHistoryClient
import app.mapper2.ResultMapper
import app.statement.CreateStatementRequest
import app.statement.dto.CreateLanbeTixRequest
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import app.statement.data.mapper.CreateStatementRequestMapper
import api.ApiEndpoints
import network.api.NetworkRequest2
import network.api.execute
import app.mapper2.errorMapper
import network.api.ErrorResult
import network.api.SuccessResult
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper.ResponseMapperException

class TicketRemoteDataSource(
    private val apiClient: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
    private val createStatementRequestMapper: CreateStatementRequestMapper
) {

    suspend fun createStatement(
        source: CreateStatementRequest,
    ): Result<String> {
        // Enum fields go out as lowercased names, for example a type named PHONE becomes "phone";
        // a null directionType stays null.
        val request = with(source) {
            CreateLanbeTixRequest(
                connectionId,
                type.name.lowercase(),
                services,
                startFrom,
                endTo,
                text,
                directionType?.name?.lowercase()
            )
        }

        // This call sits outside the try, so an exception thrown by execute itself reaches the
        // caller rather than the catch below.
        val response = apiClient.networkClient.execute<MessageApiResponse>(NetworkRequest2(
            url = "tickets",
            httpMethod = ApiEndpoints.POST, auth = true, body = request)
        )

        return try {
            when (response) {
                is SuccessResult -> Success(response.data.message)
                is ErrorResult -> {
                    // Each error DTO in the reply is converted separately, keeping one domain
                    // error per entry and in the same order.
                    val errors = response.errors.map { ktorResponseMapper.errorMapper.mapDto(it) }
                    Failure(errors)
                }
            }
        } catch (cause: Throwable) {
            // Any exception while building the result, including one from the error mapper, is
            // wrapped, reported and printed, and the caller gets a Failure instead of the
            // exception.
            ktorResponseMapper.exceptionReporter
                .captureException(ResponseMapperException(cause))
            cause.printStackTrace()
            // generic error message from the string provider
            Failure(ktorResponseMapper.stringProvider.getString(5), null)
        }
    }

}
