package app.network.files

import app.model.AppLanguage
import app.storage.StorageKeys
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Setup of an API client (REST or chat REST), the body the first commit keeps in
 * PhoneNumberSwitchLambda's default branch with app.httpengine.DispatchingFunction1's default
 * branch and SwitchFunction 24: non-2xx responses throw, every request goes to [baseUrl] (see
 * [BackendHosts]) under /api/ with the Host, Content-Language, User-Agent and session headers, and
 * the JSON, timeout, logging, bearer-auth and response-validator plugins are installed.
 */
class ClientSetup(
    private val baseUrl: String,
    private val dataSource: RemoteDataSource,
    private val json: Json,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.expectSuccess = true
        config.defaultRequest {
            BackendHosts.apply(url, baseUrl)
            header(HttpHeaders.Host, url.host)
            val authManager = dataSource.credentials
            header(HttpHeaders.ContentLanguage, AppLanguage.valueOf(authManager.prefs.get("key_locale", "RUSSIAN")).code)
            authManager.prefs.get("key_user_agent", "").takeIf { it.isNotEmpty() }?.let { header(HttpHeaders.UserAgent, it) }
            url.pathSegments = listOf("api", "")
            StorageKeys.sessionKey.read(authManager.tokenStorage)?.let { header(HttpHeaders.SetCookie, it) }
        }
        config.install(ContentNegotiation) { json(json) }
        config.install(HttpTimeout) { requestTimeoutMillis = 30_000 }
        config.install(Logging) { ClientConfigurator(dataSource, 6)(this) }
        config.install(Auth) { ClientConfigurator(dataSource, 7)(this) }
        config.HttpResponseValidator { ClientConfigurator(dataSource, 4)(this) }
    }
}
