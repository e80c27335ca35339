/*
 * Uploads one file's bytes as a multipart part to the attachments endpoint, passing progress
 * callbacks through, and turns the reply into a Result of PromoImage. A SuccessResult carries a
 * list of attachment DTOs, and its first element goes through the statement mapper; an
 * ErrorResult's entries go through the error mapper into one Failure. Any exception thrown while
 * mapping is sent to the exception reporter and becomes a Failure built from the string provider's
 * message.
 */
package app.attachment3

import app.attachment2.AttachmentApiDto
import app.chat.ChatHistoryClient
import app.mapper2.ResultMapper
import app.mapping.StatementMapper
import data.flow.Failure
import data.flow.Result
import app.attachment.PromoImage
import app.mapper2.errorMapper
import network.api.uploadFileWithProgress
import network.api.ErrorResult
import network.api.SuccessResult
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper.ResponseMapperException

class AttachmentUploader(
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
    private val attachmentMapper: StatementMapper
) {
    suspend fun uploadFiles(
        files: ByteArray,
        fileName: String,
        mimeType: String,
        onProgress: (Long, Long) -> Unit
    ): Result<PromoImage> {
        // The type argument tells the call to decode the body as a list of attachment DTOs, even
        // though a single part named files is sent.
        val response = api.networkClient.uploadFileWithProgress<List<AttachmentApiDto>>(
            data = files,
            url = "v1/attachments",
            partName = "files",
            fileName = fileName,
            mimeType = mimeType,
            onProgress = onProgress
        )
        // Only failures while mapping the response are reported here; the upload call itself propagates its errors.
        return try {
            when (response) {
                is SuccessResult -> {
                    val attachments = response.data

                    // An empty list counts as failure: the throw lands in the catch below, so the
                    // caller gets the generic Failure instead of an index error at attachments[0].
                    // If several attachments come back, only the first is used.
                    if (attachments.isEmpty()) throw Exception("File attachment error")
                    data.flow.Success(attachmentMapper.toDomain(attachments[0]))
                }

                is ErrorResult -> {
                    // Every server error is mapped one by one and collected into a single Failure.
                    data.flow.Failure(response.errors.map {
                        ktorResponseMapper.errorMapper.mapDto(
                            it
                        )
                    })
                }
            }
        } catch (e: Throwable) {
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()

            Failure(
                ktorResponseMapper.stringProvider.getString(5)
            )
        }
    }
}

private fun StatementMapper.toDomain(dto: AttachmentApiDto): PromoImage = StatementMapper.toDomain(dto)
