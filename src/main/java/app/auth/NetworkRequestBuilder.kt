package app.auth

import io.ktor.http.HttpMethod
import network.api.NetworkRequest

/**
 * A NetworkRequest set up step by step: GET, version 1, no auth, no body unless the block says so.
 */
class NetworkRequestBuilder {
    private var method = HttpMethod.Get
    private var version = 1
    private var auth = false
    private var url = ""
    private var body: Any? = null

    fun method(value: HttpMethod) { method = value }

    fun version(value: Int) { version = value }

    fun auth(value: Boolean) { auth = value }

    fun url(value: String) { url = value }

    fun body(value: () -> Any?) { body = value() }

    fun build() = NetworkRequest(method, version, auth, url, emptyList(), body, false, 0)
}

fun buildNetworkRequest(block: NetworkRequestBuilder.() -> Unit) = NetworkRequestBuilder().apply(block).build()
