/*
 * Turns any failure from a Ktor HTTP call into a RequestException holding a message for display,
 * an optional status code and the server's error list. For 3xx, 4xx and 5xx response exceptions it
 * first tries to read an ErrorApiResponse body, and the first error's detail and status take
 * priority over a fallback string resource and the real HTTP status. Timeouts and serialization
 * failures get fixed messages without a code. Anything else goes to PlatformHttpExceptionHandler,
 * which may throw for connection problems, and otherwise ends in a generic RequestException, so
 * handle never returns normally.
 */
package ru.telvotia.esys.shared.core.data.network.exception

import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.SerializationException
import network.api.ErrorApiResponse
import app.resource.ResourceProvider
import ru.telvotia.esys.android.BuildConfig

class HttpExceptionHandler(
    private val stringProvider: ResourceProvider,
    private val platformHttpExceptionHandler: PlatformHttpExceptionHandler,
) {

    /**
     * Any failure reading the body other than cancellation, such as a non-JSON or empty payload, yields null, so callers
     * fall back to a string resource.
     */
    private suspend fun parseError(responseException: ResponseException): ErrorApiResponse? {
        return try {
            responseException.response.body<ErrorApiResponse>()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being treated as
            // an unreadable body.
            throw e
        } catch (ignored: Throwable) {
            null
        }
    }

    /**
     * The Nothing return type means every path ends in a throw.
     */
    suspend fun handle(throwable: Throwable): Nothing {
        if (BuildConfig.DEBUG) throwable.printStackTrace()

        // This when has no else branch, so types not matched here fall through to the platform
        // handler below.
        when (throwable) {
            is RedirectResponseException -> {
                val errorResponse = parseError(throwable)
                // Redirects keep the raw exception as cause, so a 302 response with an unreadable
                // body gives code 302 and the fallback message.
                throw RequestException(
                    message = errorResponse?.errors?.firstOrNull()?.detail
                        ?: stringProvider.getString(0),
                    cause = throwable,
                    code = errorResponse?.errors?.firstOrNull()?.status
                        ?: throwable.response.status.value,
                    errors = errorResponse?.errors,
                )
            }

            is ClientRequestException -> {
                val errorResponse = parseError(throwable)
                val message = errorResponse?.errors?.firstOrNull()?.detail
                    ?: stringProvider.getString(1)
                val code = errorResponse?.errors?.firstOrNull()?.status
                    ?: throwable.response.status.value
                // The code chosen above drives the mapping, so an HTTP 400 whose body reports
                // status 404 becomes Http404Exception. Codes other than 400, 401, 403 and 404 keep
                // the original ClientRequestException as cause.
                val exception = when (code) {
                    400 -> {
                        Http400Exception(message, throwable)
                    }

                    401 -> {
                        Http401Exception(message, throwable)
                    }

                    403 -> {
                        Http403Exception(message, throwable)
                    }

                    404 -> {
                        Http404Exception(message, throwable)
                    }

                    else -> throwable
                }
                throw RequestException(message, exception, code, errorResponse?.errors)
            }

            is ServerResponseException -> {
                val errorResponse = parseError(throwable)
                val message = errorResponse?.errors?.firstOrNull()?.detail
                    ?: stringProvider.getString(2)
                val code =
                    errorResponse?.errors?.firstOrNull()?.status ?: throwable.response.status.value
                // Only 500 and 502 get dedicated wrappers, so a 503, for example, keeps the
                // ServerResponseException as cause.
                val exception = when (code) {
                    500 -> {
                        Http500Exception(message, throwable)
                    }

                    502 -> {
                        Http502Exception(message, throwable)
                    }

                    else -> throwable
                }
                throw RequestException(message, exception, code, errorResponse?.errors)
            }
            // Таймауты запросов
            is SocketTimeoutException -> {
                // The timeout branches leave code and errors null and wrap the original exception
                // in HttpTimeoutException, keeping its message.
                throw RequestException(
                    stringProvider.getString(4),
                    HttpTimeoutException(throwable.message, throwable),
                )
            }

            is ConnectTimeoutException -> {
                throw RequestException(
                    stringProvider.getString(4),
                    HttpTimeoutException(throwable.message, throwable),
                )
            }

            is HttpRequestTimeoutException -> {
                throw RequestException(
                    stringProvider.getString(4),
                    HttpTimeoutException(throwable.message, throwable),
                )
            }

            is SerializationException -> {
                throw RequestException(
                    message = stringProvider.getString(5),
                    cause = throwable,
                )
            }
        }

        // This call throws for the connection failures it recognises; if it returns, the generic
        // message below is used.
        platformHttpExceptionHandler.handle(throwable)

        println(throwable.toString())
        throw RequestException(
            stringProvider.getString(6), throwable,
        )
    }
}
