package app.network.files

import io.ktor.util.reflect.TypeInfo
import kotlin.coroutines.cancellation.CancellationException
import network.api.ApiResult
import network.api.ErrorDataApiResponse
import network.api.ErrorResult
import network.api.NetworkRequest as NetworkRequest2
import network.api.SuccessResult
import ru.telvotia.esys.shared.core.data.network.exception.RequestException

/**
 * Invoker для выполнения запроса с маппингом ошибок.
 *
 * Выполняет запрос с обработкой [RequestException] и возвратом [ApiResult].
 *
 * При успехе возвращает [SuccessResult] с данными.
 * При ошибке возвращает [ErrorResult] со списком ошибок.
 */
internal class RequestWithErrorMapping(
    private val repo: RemoteDataSource,
    private val typeInfo: TypeInfo,
    private val request: NetworkRequest2
) {
    /**
     * Server-provided errors are returned as they are; otherwise the message, or settings string 6
     * when it is null, becomes a single error entry.
     */
    suspend operator fun invoke(): ApiResult<*> {
        return try {
            val data = repo.executeWithRetry(typeInfo, request)
            SuccessResult(data)
        } catch (e: RequestException) {
            // Only the wrapped cause is reported, so a RequestException without a cause is never
            // sent to the error reporter.
            e.cause?.let { repo.errorReporter.captureException(it) }
            ErrorResult<Any?>(e.errors ?: listOf(
                ErrorDataApiResponse(
                    e.message ?: repo.settings.getString(6)
                )
            ))
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            // Any other failure is also turned into a one-item ErrorResult, but it is not
            // reported.
            ErrorResult<Any?>(listOf(
                ErrorDataApiResponse(
                    t.message ?: repo.settings.getString(6)
                )
            ))
        }
    }
}
