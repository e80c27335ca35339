package app.mapper2

import data.flow.Failure
import data.flow.Result
import data.flow.Success
import network.api.ApiResult
import network.api.ErrorDataApiResponse

// The repositories reach the parts of ResultMapper under these names.

val ResultMapper.errorMapper: TariffMapper get() = errorDataMapper

val ResultMapper.errorReporter get() = exceptionReporter

val ResultMapper.sentryHub get() = exceptionReporter

val ResultMapper.errorTracker get() = exceptionReporter

val ResultMapper.strings get() = stringProvider

val ResultMapper.resources get() = stringProvider

fun TariffMapper.map(dto: ErrorDataApiResponse) = mapDto(dto)

/** [ResultMapper.map], with the data of a success passed through [transform] (a throw in it is reported the same way). */
@Suppress("UNCHECKED_CAST")
fun <T, R> ResultMapper.toFlow(response: ApiResult<T>, transform: (T) -> R): Result<R> =
    when (val result = map(response)) {
        is Success<*> -> try {
            Success(transform(result.data as T))
        } catch (e: Throwable) {
            exceptionReporter.captureException(ru.telvotia.esys.shared.core.data.map.KtorResponseMapper.ResponseMapperException(e))
            Failure(stringProvider.getString(5), null)
        }
        else -> result as Result<R>
    }

fun PaginationMapper.toDomain(request: app.model.PaginationRequest): api.dto.PaginationApiRequest = PaginationMapper.toDomain(request)

/** The data of a success passed through [transform]; a failure stays as it is. */
@Suppress("UNCHECKED_CAST")
fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = if (this is Success<*>) Success(transform(data as T)) else this as Result<R>

/** [ResultMapper.map] with the success handed to [transform], which builds the result itself. */
@Suppress("UNCHECKED_CAST")
fun <T, D> ResultMapper.mapResult(response: ApiResult<D>, transform: (D) -> Result<T>): Result<T> =
    when (val result = map(response)) {
        is Success<*> -> try {
            transform(result.data as D)
        } catch (e: Throwable) {
            exceptionReporter.captureException(ru.telvotia.esys.shared.core.data.map.KtorResponseMapper.ResponseMapperException(e))
            Failure(stringProvider.getString(5), null)
        }
        else -> result as Result<T>
    }
