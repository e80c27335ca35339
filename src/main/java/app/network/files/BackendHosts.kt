package app.network.files

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import java.net.URI

/**
 * Where the REST, chat REST and socket.io hosts are reached. By default each client goes to its
 * own host over https, and socket.io to the chat host. The system property [PROPERTY]
 * ("http://127.0.0.1:8080", scheme, host and port) sends all three, and the files downloaded by
 * their whole address, to that one server instead, for a local run or a test.
 */
object BackendHosts {
    const val PROPERTY = "esys.backend"

    private const val CHAT_HOST = "esys-chat-service-dev.telvotia.ru"

    /** Points [url] at [host] over https, or at the server the property names. */
    fun apply(url: URLBuilder, host: String) {
        val backend = System.getProperty(PROPERTY)?.let(URI::create)
        if (backend == null) {
            url.protocol = URLProtocol.HTTPS
            url.host = host
        } else {
            url.protocol = URLProtocol.createOrDefault(backend.scheme)
            url.host = backend.host
            url.port = backend.port
        }
    }

    /** A file the app downloads by its whole address (the privacy policy on the web site) goes to the server the property names, if any. */
    fun redirect(url: URLBuilder) {
        if (System.getProperty(PROPERTY) != null) apply(url, url.host)
    }

    val socketUrl: String
        get() = System.getProperty(PROPERTY) ?: "https://$CHAT_HOST"
}
