/*
 * Loads the office list over the network and returns it as a Result. loadOffices sends an
 * authorized GET to "offices" through the client's networkClient. On success it maps each DTO with
 * errorReporter's toOffice; on error it maps each error through the mapper's errorDataMapper. A
 * Throwable thrown while mapping is reported, printed and turned into a Failure.
 */
package app.office

import app.chat.ChatHistoryClient
import app.holder2.MultiTypeHolder
import app.mapper2.ResultMapper
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import network.api.typeInfo
import api.ApiEndpoints
import network.api.ErrorResult
import network.api.NetworkRequest2
import network.api.execute
import app.office2.Office
import network.api.SuccessResult
import office.dto.OfficeApiDto
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper.ResponseMapperException

class OfficeLoader(
    val errorReporter: MultiTypeHolder,
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
) {
    /**
     * Получение списка офисов
     */
    suspend fun loadOffices(): Result<List<Office>> {
        val request = NetworkRequest2(
            method = ApiEndpoints.GET,
            authorize = true,
            endpoint = "offices",
        )

        // This call sits outside the try, so an exception thrown here reaches the caller instead
        // of becoming a Failure.
        val result = api.networkClient.execute<List<OfficeApiDto>>(
            request = request,
            type = typeInfo<List<OfficeApiDto>>()
        )

        return try {
            when (result) {
                is SuccessResult -> {
                    Success(
                        result.data.map(errorReporter::toOffice)
                    )
                }

                is ErrorResult -> {
                    // Each error entry is mapped separately, so the Failure keeps one mapped item
                    // per entry in result.errors.
                    Failure(result.errors.map { ktorResponseMapper.errorDataMapper.mapDto(it) })
                }
            }
        } catch (error: Throwable) {
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(error))
            error.printStackTrace()
            // The message comes from the string provider by resource index.
            Failure(ktorResponseMapper.stringProvider.getString(5), null)
        }
    }
}
