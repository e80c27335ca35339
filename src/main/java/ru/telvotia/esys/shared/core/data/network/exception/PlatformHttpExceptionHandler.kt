/*
 * Throws a RequestException with one shared string-resource message for unknown host, SSL and
 * connection failures, leaving code, cause and errors unset. For any other throwable it returns
 * normally, so the caller chooses the fallback.
 */
package ru.telvotia.esys.shared.core.data.network.exception

import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import app.resource.ResourceProvider

class PlatformHttpExceptionHandler(private val stringProvider: ResourceProvider) {
    fun handle(throwable: Throwable) {
        when (throwable) {
            // Если нет доступа к интернету
            is UnknownHostException -> throw RequestException(
                stringProvider.getString(3),
            )

            is SSLException -> throw RequestException(
                stringProvider.getString(3),
            )

            is ConnectException -> throw RequestException(
                stringProvider.getString(3),
            )
        }
    }
}
