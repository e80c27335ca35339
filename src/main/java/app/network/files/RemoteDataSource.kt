/*
 * Sends the app's HTTP traffic through three Ktor clients built once in the constructor:
 * authClient for the main API and uploads, chatClient for chat requests, and client for fetching
 * files by name. API calls enter through performRequest, which passes the request and its work to
 * the shared JobCache's launchOrJoin. sendRequest picks chatClient or authClient from the
 * request's chat flag and tags each request with whether it needs auth. The file download and both
 * multipart uploads turn failures into ErrorResult values and rethrow only cancellation.
 * ResendableContent wraps an upload body so its progress is reported as it is written.
 */
package app.network.files

import app.logging.ErrorReporter
import network.api.ApiClient
import network.api.ApiResult
import network.api.ErrorDataApiResponse
import network.api.ErrorResult
import network.api.NetworkRequest as NetworkRequest2
import network.api.SuccessResult
import app.resource.ResourceProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.authProvider
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.onUpload
import io.ktor.client.content.ProgressListener
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.cancellation.CancellationException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.toByteArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import ru.telvotia.esys.shared.core.data.network.exception.HttpExceptionHandler
import ru.telvotia.esys.shared.core.data.network.exception.RequestException
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * The constructor takes the resource strings used for fallback error messages, the auth state
 * whose debug flag picks the API host, the error reporter, and two serializer modules.
 */
class RemoteDataSource
    constructor(
        val settings: ResourceProvider,
        @JvmField val credentials: AuthManager,
        val exceptionHandler: HttpExceptionHandler,
        val errorReporter: ErrorReporter,
        val requestModule: SerializersModule,
        val responseModule: SerializersModule
    ) : ApiClient() {

        // Because of the SupervisorJob, a failing child coroutine does not cancel this scope or
        // its other children.
        private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val authClient: HttpClient
        private val chatClient: HttpClient
        private val client: HttpClient
        private val requestLimiter = JobCache()

        init {
            // The debug flag only chooses the main API host; the chat host below is the same in
            // both modes.
            val baseUrl = if (credentials.debugMode) "orion-ecosystem-stage.telvotia.ru"
            else "esys.telvotia.ru"

            // authClient and chatClient are each given their own Json instance, built by
            // ClientConfigurator with a different index, 0 or 1.
            authClient = ClientFactory.createClient(
                ClientSetup(
                    baseUrl = baseUrl,
                    this,
                    json = Json { ClientConfigurator(this@RemoteDataSource, 0)(this) }
                )
            )
            chatClient = ClientFactory.createClient(
                ClientSetup(
                    baseUrl = "esys-chat-service-dev.telvotia.ru",
                    this,
                    json = Json { ClientConfigurator(this@RemoteDataSource, 1)(this) }
                )
            )
            // This client gets its setup straight from ClientConfigurator with index 2, not
            // through ClientSetup.
            client = ClientFactory.createClient(
                ClientConfigurator(this, 2)
            )
        }

        override suspend fun performRequest(
            responseType: TypeInfo,
            request: NetworkRequest2
        ): ApiResult<*> {
            // The request object itself is the cache key, so its equality decides which calls
            // count as the same request.
            return requestLimiter.launchOrJoin(request) {
                RequestWithErrorMapping(this, responseType, request)()
            }
        }
        //region Client requests with 401 handling
        val authRequiredCode = "auth_required"

        // Only requests marked auth get 401 handling. A 401 there is treated as final: the user is
        // logged out, the event is reported, and the same exception is rethrown. No second attempt
        // is made here.
        suspend fun executeWithRetry(
            responseType: TypeInfo,
            request: NetworkRequest2
        ): Any? {
            if (request.auth) {
                try {
                    return sendRequest(responseType, request, true)
                } catch (e: RequestException) {
                    if (e.code == 401) {
                        credentials.logout()
                        errorReporter.captureMessage("Repeated 401")
                    }
                    throw e
                }
            }
            // Requests without auth go straight through, and any exception reaches the caller
            // unchanged.
            return sendRequest(responseType, request, auth = false)
        }
        //endregion
        override suspend fun requestByName(imageName: String): ApiResult<*> = try {
            // imageName is used as a full URL, and BackendHosts.redirect gets the builder's URL
            // before the request is sent.
            val builder = HttpRequestBuilder().apply {
                url(imageName)
                BackendHosts.redirect(url)
                method = HttpMethod.Get
            }
            val fileResponse = HttpStatement(builder, client
            ).execute()
            // The whole response body is read into memory as one byte array.
            SuccessResult(fileResponse.bodyAsChannel().toByteArray()
            )
        } catch (e: RequestException) {
            mapErrors(e)
        } catch (c: CancellationException) {
            // Cancellation must be rethrown before the Throwable catch below, or a cancelled
            // coroutine would be reported as an ordinary error result.
            throw c
        } catch (t: Throwable) {
            // When the throwable has no message, the text falls back to resource string 6 from
            // settings.
            ErrorResult<Any?>(
                listOf(
                    ErrorDataApiResponse(
                        t.message ?: settings.getString(6)
                    )
                )
            )
        }
        // Sends a single-part multipart POST through authClient and decodes the response into
        // responseType. Unlike the progress variant, it sets no auth attribute.
        override suspend fun uploadFile(
            responseType: TypeInfo,
            fileBytes: ByteArray,
            urlToUpload: String,
            partName: String,
            fileName: String,
            mimeType: String
        ): ApiResult<*> {
            return try {
                val formParts = formData(
                    FormPartAppender(
                        partName,
                        fileBytes,
                        mimeType,
                        fileName,
                        0))
                val builder = HttpRequestBuilder().apply {
                    url(urlToUpload)
                    setBody(MultiPartFormDataContent(formParts))

                    method = HttpMethod.Post
                }
                val fileResponse = HttpStatement(builder,
                    authClient
                ).execute()
                SuccessResult(fileResponse.body<Any?>(responseType))
            } catch (e: RequestException) {
                mapErrors(e)
            } catch (c: CancellationException) {
                throw c
            } catch (t: Throwable) {
                ErrorResult<Any?>(
                    listOf(
                        ErrorDataApiResponse(
                            t.message ?: settings.getString(6)
                        )
                    ))
            }
        }

        override suspend fun uploadFileWithProgress(
            responseType: TypeInfo,
            fileBytes: ByteArray,
            urlToUpload: String,
            partName: String,
            fileName: String,
            mimeType: String,
            callback: suspend (Float) -> Unit
        ): ApiResult<*> {
            return try {
                val formParts = formData(
                    FormPartAppender(
                        partName,
                        fileBytes,
                        mimeType,
                        fileName,
                        1
                    )
                )
                val builder = HttpRequestBuilder().apply {
                    url(urlToUpload)
                    // This is the same attribute key that sendRequest sets, here always true.
                    attributes.put(AttributeKey<Boolean>(authRequiredCode), true)
                    setBody(MultiPartFormDataContent(formParts))
                    val reporter = ProgressReporter(callback as (Any?, Any?) -> Any?)
                    // This second setBody replaces the first one, so the wrapped multipart content
                    // is what gets sent, and the callback is told about each chunk written.
                    setBody(ResendableContent(MultiPartFormDataContent(formParts), reporter))
                    method = HttpMethod.Post
                }
                val fileResponse = HttpStatement(
                    builder,
                    authClient
                ).execute()
                SuccessResult(fileResponse.body<Any?>(responseType))
            } catch (e: RequestException) {
                mapErrors(e)
            } catch (c: CancellationException) {
                throw c
            } catch (t: Throwable) {
                ErrorResult<Any?>(
                    listOf(
                        ErrorDataApiResponse(
                            t.message ?: settings.getString(6)
                        )
                    ))
            }
        }

        // Each request has a JSON content type, even when it has no body. The decoded response is
        // returned as Any?, and any exception thrown while sending or decoding reaches the caller.
        suspend fun sendRequest(
            responseType: TypeInfo,
            request: NetworkRequest2,
            auth: Boolean
        ): Any? {
            val client = if (request.chatRequest) chatClient else authClient
            val builder = HttpRequestBuilder().apply {
                // The auth flag travels in the request attributes under authRequiredCode, where
                // the client's plugins can read it.
                attributes.put(AttributeKey<Boolean>(authRequiredCode), auth)
                method = request.httpMethod
                url(request.fullUrl)
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                request.body?.let {
                    setBody(it)
                }
            }
            val response = HttpStatement(builder, client).execute()
            return response.body(responseType)
        }

        /** Drops the bearer tokens the API clients hold, so the next request loads them from storage. */
        fun refreshTokens() {
            // The safe call skips any client that has no bearer provider installed.
            listOf(authClient, chatClient).forEach { it.authProvider<BearerAuthProvider>()?.clearToken() }
        }

        // The server's error list is used when present. Otherwise a single entry is built from the
        // exception message, or from resource string 6 when there is none.
        private fun mapErrors(e: RequestException): ErrorResult<*> {
            val errors = e.errors ?: listOf(
                ErrorDataApiResponse(
                    e.message ?: settings.getString(6)
                )
            )
            return ErrorResult<Any?>(errors)
        }

        companion object {
            private const val INITIAL_ATTEMPT = 0

            // Время жизни Job в кэше (1 час)
            private val JOB_TTL = 1.hours

            // Таймаут для запроса (30 секунд)
            private val REQUEST_TIMEOUT = 30.seconds
        }
}

/**
 * The body with its upload progress reported as it is written, written anew on every send: the
 * auth plugin resends it after a token refresh (onUpload's wrapper can be read only once).
 */
private class ResendableContent(val body: OutgoingContent.WriteChannelContent, val listener: ProgressListener) : OutgoingContent.WriteChannelContent() {
    /**
     * Content type and length are forwarded from the wrapped body, so the request headers match
     * what is written.
     */
    override val contentType get() = body.contentType
    override val contentLength get() = body.contentLength
    /**
     * coroutineScope makes writeTo wait for the writer coroutine to finish, and lets a failure
     * inside it propagate to the caller.
     */
    override suspend fun writeTo(channel: ByteWriteChannel) = coroutineScope {
        // The wrapped body writes into a fresh in-memory channel, which is read back here. Because
        // of this, every send produces the full body again.
        val source = writer { body.writeTo(this.channel) }.channel
        val buffer = ByteArray(8192)
        var sent = 0L
        // The loop ends once the writer has finished and closed the channel, and everything in it
        // has been drained.
        while (!source.isClosedForRead) {
            val read = source.readAvailable(buffer)
            // Only positive reads are forwarded. For example, after 16384 bytes have been sent, an
            // 8192-byte read reports 24576 against contentLength, which can be null when the
            // wrapped body does not declare its length.
            if (read > 0) channel.writeFully(buffer, 0, read).also { sent += read; listener.onProgress(sent, contentLength) }
        }
    }
}
