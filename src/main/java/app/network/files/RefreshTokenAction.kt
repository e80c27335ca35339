/*
 * Refreshes bearer tokens for Ktor's Auth plugin. It posts the stored refresh token to
 * v1/auth/refresh on the plugin's own client, saves both returned tokens and returns the new
 * access token. Each step that fails calls AuthManager.logout and returns null, so no new tokens
 * are used.
 */
package app.network.files

import app.storage.StorageKeys
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import auth.token.TokenApiRequest
import auth.token.TokenApiResponse
import ru.telvotia.esys.shared.core.data.network.exception.RequestException

class RefreshTokenAction(val dataSource: RemoteDataSource) {
    suspend operator fun invoke(params: RefreshTokensParams): BearerTokens? {
        val authManager = dataSource.credentials
        // With no stored refresh token there is nothing to send, so the session ends at once.
        val refreshToken = StorageKeys.refreshTokenKey.read(authManager.tokenStorage) ?: run {
            authManager.logout()
            return null
        }

        try {
            val response = params.client.post {
                url("v1/auth/refresh")
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                setBody(TokenApiRequest(refreshToken))
            }.body<TokenApiResponse>()

            // If either write fails, logout clears storage rather than keep a new access token
            // beside a stale refresh token.
            val accessTokenSaved =
                StorageKeys.accessTokenKey.write(authManager.tokenStorage, response.accessToken)
            if (!accessTokenSaved) {
                authManager.logout()
                return null
            }

            val refreshTokenSaved =
                StorageKeys.refreshTokenKey.write(authManager.tokenStorage, response.refreshToken)
            if (!refreshTokenSaved) {
                authManager.logout()
                return null
            }

            // The refresh token is left null here; the next refresh reads the stored copy.
            return BearerTokens(response.accessToken, null)
        } catch (e: RequestException) {
            val code = e.code
            // Only 400, 401 and 500 end the session. Another code, such as 503, returns null but
            // keeps the stored tokens, and other exception types propagate.
            if (code == 401 || code == 400 || code == 500) {
                authManager.logout()
            }
            return null
        }
    }
}
