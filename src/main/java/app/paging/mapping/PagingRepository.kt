/*
 * Posts a statements pagination request and turns the reply into a Result of paged statements.
 * Success data is mapped with the item mapper, and error results become a Failure of mapped
 * errors. An exception thrown while mapping is reported and printed, then replaced by a generic
 * failure message.
 */
package app.paging.mapping

import api.dto.PaginationApiResponse
import app.chat.ChatHistoryClient
import app.mapper2.PaginationMapper
import app.mapper2.PaginationResponseMapper
import app.mapper2.ResultMapper
import app.model.PaginationRequest
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import api.ApiEndpoints
import app.model.PageResult
import app.statement.model.Statement
import app.mapper2.toDomain
import network.api.execute
import mapper.DtoMapper
import network.api.ErrorResult
import network.api.NetworkRequest2
import network.api.SuccessResult
import io.ktor.util.reflect.TypeInfo
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper.ResponseMapperException
import lanbetix.LanbeTixDto
import kotlin.reflect.typeOf

class PagingRepository(private val client: ChatHistoryClient, private val ktorResponseMapper: ResultMapper, private val paginationRequestMapper: PaginationMapper, private val paginationResponseMapper: PaginationResponseMapper, private val itemMapper: DtoMapper) {
  suspend fun fetchPage(request: PaginationRequest): Result<PageResult<Statement>> {

    // The TypeInfo carries the full generic type for deserializing the body, with null passed if
    // typeOf throws. runCatching wraps only the mapping of the reply, not the execute call itself.
    return client.networkClient.execute<PaginationApiResponse<LanbeTixDto>>(TypeInfo(PaginationApiResponse::class, try { typeOf<PaginationApiResponse<LanbeTixDto>>() } catch (e: Throwable) { null }), NetworkRequest2(url = "statements", httpMethod = ApiEndpoints.POST, auth = true, body = paginationRequestMapper.toDomain(request))).runCatching {
      // A reply that is not a SuccessResult is cast to ErrorResult, and any other type throws and
      // ends in the generic failure.
      if (this is SuccessResult) Success(paginationResponseMapper.mapDto2(data, itemMapper)) else (this as ErrorResult).errors.map {
        ktorResponseMapper.errorDataMapper.mapDto(it)
      }.let { Failure(it) }
    }.onFailure {
      ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(it))
      it.printStackTrace()
    }.getOrElse { Failure(ktorResponseMapper.stringProvider.getString(5), null) }
  }
}
