/*
 * Fetches the subscriber's service list with an authorized GET to the "abonent_services" path and
 * turns the response into a Result. On success, each ServiceApiDto is converted through
 * servicesMapper. On error, each error entry goes through the ResultMapper's errorDataMapper. The
 * same ResultMapper also supplies the error tracker and string provider used when that conversion
 * throws.
 */
package app.services.abonent

import app.chat.ChatHistoryClient
import app.feedback.FeedbackRequestMapper
import app.mapper2.ResultMapper
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import network.api.typeInfo
import app.service2.Service as ServiceResult
import network.api.ErrorResult
import network.api.NetworkRequest
import network.api.SuccessResult
import api.ApiEndpoints as RequestMethod
import network.api.execute
import app.mapper2.errorTracker
import app.mapper2.map
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper.ResponseMapperException
import service.dto.ServiceApiDto

class ServicesLoader(
    val api: ChatHistoryClient,
    val ktorResponseMapper: ResultMapper,
    val servicesMapper: FeedbackRequestMapper
) {

    suspend fun loadServices(): Result<List<ServiceResult>> {
        val request = NetworkRequest(
            method = RequestMethod.GET,
            authorized = true,
            path = "abonent_services"
        )
        // The call sits outside the try block, so an exception thrown by execute itself reaches
        // the caller; only failures while converting the response are caught below.
        val response = api.networkClient.execute<List<ServiceApiDto>>(typeInfo<List<ServiceApiDto>>(), request)
        return try {
            when (response) {
                is SuccessResult -> Success(
                    response.data.map { servicesMapper.map(it) }
                )

                is ErrorResult -> Failure(
                    response.errors.map { ktorResponseMapper.errorDataMapper.map(it) },
                )
            }
        } catch (e: Throwable) {
            // A mapping failure is reported wrapped in ResponseMapperException, printed, and
            // replaced by a Failure whose message comes from the string provider, with null as its
            // second argument.
            ktorResponseMapper.errorTracker.captureException(ResponseMapperException(e))
            e.printStackTrace()
            Failure(ktorResponseMapper.stringProvider.getString(5), null)
        }
    }
}
