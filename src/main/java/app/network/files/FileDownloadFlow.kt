/*
 * Downloads one file by id through the authenticated client as a cold flow: a GET to
 * v1/file_proxy/{fileId}, with the body read in chunks of up to 1024 bytes. When the response has
 * a content length, each chunk emits a success pair of progress fraction and null. The final
 * emission pairs 1f with all collected bytes. Request exceptions become a single error result, and
 * cancellation propagates.
 */
package app.network.files

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.api.ApiResult
import network.api.ErrorDataApiResponse
import network.api.ErrorResult
import network.api.SuccessResult
import ru.telvotia.esys.shared.core.data.network.exception.RequestException

/**
 * Flow-builder для пошагового скачивания файла с отслеживанием прогресса.
 *
 * Выполняет GET-запрос к эндпоинту прокси файлов,
 * читает тело ответа по чанкам и эмитит промежуточные события [Pair]
 * с текущим прогрессом загрузки (0f-1f). Финальное событие содержит байты файла.
 */
internal class FileDownloadFlow(
    private val repo: RemoteDataSource,
    private val fileId: String
) {
    fun download(): Flow<ApiResult<*>> = flow {
        try {
            val requestBuilder = HttpRequestBuilder().apply {
                method = HttpMethod.Get
                url("v1/file_proxy")
                url.appendPathSegments(fileId)
            }

            val response = HttpStatement(requestBuilder, repo.authClient).execute()
            val contentLength = response.contentLength()
            // -1 marks an unknown length: no intermediate progress is emitted, only the final
            // result.
            val total = contentLength ?: -1L
            val channel: ByteReadChannel = response.body()

            var bytesRead = 0L
            val buffer = ByteArray(1024)

            val byteList = mutableListOf<Byte>()

            while (!channel.isClosedForRead) {
                val read = channel.readAvailable(buffer, 0, buffer.size)
                if (read == -1) break
                // Only the first read bytes of the buffer are valid; the rest may still hold an
                // earlier chunk.
                byteList.addAll(buffer.copyOfRange(0, read).toList())
                bytesRead += read
                if (total != -1L) {
                    // For example, 3072 of 10240 bytes gives 0.3.
                    val progress = bytesRead.toFloat() / total
                    emit(SuccessResult(Pair<Float, ByteArray?>(progress, null)))
                }
            }

            // Emitted after the loop even when no progress events were sent, so a successful
            // download delivers its bytes.
            emit(SuccessResult(Pair<Float, ByteArray?>(1f, byteList.toByteArray())))
        } catch (e: RequestException) {
            emit(ErrorResult<Any?>(e.errors ?: listOf(
                ErrorDataApiResponse(
                    e.message ?: repo.settings.getString(6)
                )
            )))
        } catch (t: Throwable) {
            // Rethrown so that cancelling the collector is not turned into an error emission.
            if (t is CancellationException) throw t
            emit(ErrorResult<Any?>(listOf(
                ErrorDataApiResponse(
                    t.message ?: repo.settings.getString(6)
                )
            )))
        }
    }
}
