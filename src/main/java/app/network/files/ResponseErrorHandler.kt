package app.network.files

import app.storage.StorageKeys
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequest
import io.ktor.http.HttpHeaders

class ResponseErrorHandler(val dataSource: RemoteDataSource) {
    suspend operator fun invoke(cause: Throwable, request: HttpRequest) {
        // Stores any Set-Cookie header of the failed request's response before the exception handler runs.
        val cookie = (cause as? ResponseException)?.response?.headers?.get(HttpHeaders.SetCookie)
        if (cookie != null) {
            StorageKeys.sessionKey.write(dataSource.credentials.tokenStorage, cookie)
        }

        dataSource.exceptionHandler.handle(cause)
    }
}
