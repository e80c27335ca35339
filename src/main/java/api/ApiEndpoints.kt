package api

import io.ktor.http.HttpMethod

/**
 * The HTTP methods the repositories send, by the names they use. Where a call's name tells no
 * method (a body-carrying read), it is sent as POST, since a GET can carry no body.
 */
object ApiEndpoints {
    val GET = HttpMethod.Get
    val POST = HttpMethod.Post
    val PUT = HttpMethod.Put
    val PATCH = HttpMethod.Patch
    val DELETE = HttpMethod.Delete
    val BANNERS = HttpMethod.Get
    val TARIFFS = HttpMethod.Post
    val TARIFF_CHANGE = HttpMethod.Post
    val NETWORK_CARDS = HttpMethod.Post
    val WHITE_IP = HttpMethod.Post
    val WHITE_IP_ALT = HttpMethod.Delete
    val accountsBaseUrl = HttpMethod.Post
    val widgetBaseUrl = HttpMethod.Get
}
