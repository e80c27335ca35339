/*
 * Configures the JSON and Ktor client pieces, choosing the block by id and casting the one
 * argument to the builder that block expects, so a mismatched argument throws ClassCastException.
 * Nested plugins are wired by creating new instances: id 2 installs default headers from 3,
 * validation from 4 and logging from 6, and id 7 installs bearer auth from 8, which asks the
 * fallback branch whether to send tokens up front. Every value is read from dataSource when its
 * block runs.
 */
package app.network.files

import app.logging.NetworkLogger
import app.model.AppLanguage
import app.storage.StorageKeys
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.util.AttributeKey
import kotlinx.serialization.json.JsonBuilder

/**
 * Configuration blocks for the JSON instances and the HTTP client, selected by [id].
 */
class ClientConfigurator(val dataSource: RemoteDataSource, val id: Int) : (Any?) -> Any? {
    override operator fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> {
                // Unknown keys are skipped, null or invalid values for non-null fields that have
                // defaults become those defaults, and defaults are always encoded.
                val builder = arg as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.coerceInputValues = true
                builder.isLenient = true
                builder.encodeDefaults = true
                builder.serializersModule = dataSource.requestModule
                Unit
            }
            1 -> {
                val builder = arg as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.coerceInputValues = true
                builder.isLenient = true
                builder.encodeDefaults = true
                // Apart from responseModule, this is the only difference from id 0: nulls are
                // omitted when encoding, and absent nullable fields decode as null.
                builder.explicitNulls = false
                builder.serializersModule = dataSource.responseModule
                Unit
            }
            2 -> {
                val config = arg as HttpClientConfig<*>
                config.defaultRequest { ClientConfigurator(dataSource, 3)(this) }
                config.HttpResponseValidator { ClientConfigurator(dataSource, 4)(this) }
                config.install(Logging) { ClientConfigurator(dataSource, 6)(this) }
                Unit
            }
            3 -> {
                val builder = arg as DefaultRequest.DefaultRequestBuilder
                // The stored locale name defaults to RUSSIAN; AppLanguage.valueOf throws
                // IllegalArgumentException for a stored name that is not one of its constants.
                builder.header(
                    HttpHeaders.ContentLanguage,
                    AppLanguage.valueOf(dataSource.credentials.prefs.get("key_locale", "RUSSIAN")).code
                )
                val authManager = dataSource.credentials
                // An empty stored value counts as absent, so no User-Agent header is added.
                val userAgent = authManager.prefs.get("key_user_agent", "").takeIf { it.isNotEmpty() }
                if (userAgent != null) {
                    builder.header(HttpHeaders.UserAgent, userAgent)
                }
                val tokenStorage = authManager.tokenStorage
                // Tokens are read from storage each time this block runs, so tokens written by
                // RefreshTokenAction reach later requests.
                val accessToken = StorageKeys.accessTokenKey.read(tokenStorage)
                if (accessToken != null) {
                    builder.header(HttpHeaders.Authorization, "Bearer $accessToken")
                }
                // This is the value ResponseErrorHandler saves from Set-Cookie headers of failed
                // responses; the header is left out when nothing is stored.
                val cookie = StorageKeys.sessionKey.read(tokenStorage)
                if (cookie != null) {
                    builder.header(HttpHeaders.SetCookie, cookie)
                }
                Unit
            }
            4 -> {
                // Both validator variants pass failures to ResponseErrorHandler and differ only in
                // the success hook: SetCookieReceiver here, SetCookieSaver in id 5. Id 2 installs
                // this one.
                val validator = arg as HttpCallValidatorConfig
                validator.validateResponse(SetCookieReceiver(dataSource, null) as suspend (HttpResponse) -> Unit)
                validator.handleResponseExceptionWithRequest { cause, request ->
                    ResponseErrorHandler(dataSource)(cause, request)
                }
                Unit
            }
            5 -> {
                val validator = arg as HttpCallValidatorConfig
                validator.validateResponse(SetCookieSaver(dataSource, null) as suspend (HttpResponse) -> Unit)
                validator.handleResponseExceptionWithRequest { cause, request ->
                    ResponseErrorHandler(dataSource)(cause, request)
                }
                Unit
            }
            6 -> {
                // LogLevel.ALL logs the headers and bodies of every request and response through
                // NetworkLogger.
                val logging = arg as LoggingConfig
                logging.logger = NetworkLogger(dataSource)
                logging.level = LogLevel.ALL
                Unit
            }
            7 -> {
                val auth = arg as AuthConfig
                auth.bearer { ClientConfigurator(dataSource, 8)(this) }
                Unit
            }
            8 -> {
                // New tokens come from RefreshTokenAction and initial ones from CredentialsReader;
                // the per-request send decision comes from id 9.
                val bearerConfig = arg as BearerAuthConfig
                bearerConfig.refreshTokens { RefreshTokenAction(dataSource)(this) }
                bearerConfig.loadTokens(CredentialsReader(dataSource, null) as suspend () -> BearerTokens?)
                bearerConfig.sendWithoutRequest { ClientConfigurator(dataSource, 9)(it) as Boolean }
                Unit
            }
            else -> {
                // Handles id 9 and any other unmatched id and returns a Boolean. It is true only
                // if the request carries the Boolean attribute named by authRequiredCode, set to
                // true. A missing attribute gives false, so tokens are not sent up front.
                val request = arg as HttpRequestBuilder
                request.attributes.getOrNull(AttributeKey<Boolean>(dataSource.authRequiredCode)) == true
            }
        }
    }
}
