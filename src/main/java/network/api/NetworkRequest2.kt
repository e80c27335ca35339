package network.api

import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo

/**
 * The repositories name [NetworkRequest] as NetworkRequest2 and build it with their own argument
 * names, always by name; these give it the defaults of the Java constructor (version 1, no query,
 * not a chat request). The parameter order differs only to keep the overloads apart.
 */
typealias NetworkRequest2<T> = NetworkRequest

private fun request(method: HttpMethod, auth: Boolean, url: String, body: Any?, query: List<NetworkQuery> = emptyList()) =
    NetworkRequest(method, 1, auth, url, query, body, false, 0)

fun NetworkRequest(method: HttpMethod, isAuthorized: Boolean, path: String, body: Any? = null) = request(method, isAuthorized, path, body)

fun NetworkRequest(method: HttpMethod, authorized: Boolean, path: String) = request(method, authorized, path, null)

fun NetworkRequest(auth: Boolean, baseUrl: HttpMethod, url: String, body: Any? = null) = request(baseUrl, auth, url, body)

fun NetworkRequest2(httpMethod: HttpMethod, authorized: Boolean, url: String, data: Any? = null) = request(httpMethod, authorized, url, data)

fun NetworkRequest2(authorized: Boolean, section: HttpMethod, endpoint: String, body: Any?) = request(section, authorized, endpoint, body)

fun NetworkRequest2(route: String, method: HttpMethod, authorized: Boolean, body: Any?) = request(method, authorized, route, body)

fun NetworkRequest2(method: HttpMethod, authorize: Boolean, endpoint: String) = request(method, authorize, endpoint, null)

fun NetworkRequest2(urlString: String, isAuthorized: Boolean, type: HttpMethod, content: Any? = null) = request(type, isAuthorized, urlString, content)

fun NetworkRequest2(url: String, httpMethod: HttpMethod, auth: Boolean, query: List<NetworkQuery> = emptyList(), body: Any? = null) =
    request(httpMethod, auth, url, body, query)

fun NetworkRequest2(endpoint: HttpMethod, authRequired: Boolean, endpointPath: String, requestBody: Any? = null, queries: List<NetworkQuery> = emptyList()) =
    request(endpoint, authRequired, endpointPath, requestBody, queries)

suspend inline fun <reified T> ApiClient.post(request: NetworkRequest): ApiResult<T> = performRequest<T>(request)

/** A TypeInfo that keeps its type, so execute can tell the answer type from it. */
class TypedInfo<T>(val info: TypeInfo)

inline fun <reified T> typeInfo() = TypedInfo<T>(io.ktor.util.reflect.typeInfo<T>())

suspend fun <T> ApiClient.execute(type: TypedInfo<T>, request: NetworkRequest): ApiResult<T> = execute(type.info, request)

suspend fun <T> ApiClient.execute(request: NetworkRequest, typeInfo: TypedInfo<T>): ApiResult<T> = execute(typeInfo.info, request)

@Suppress("UNCHECKED_CAST")
suspend inline fun <reified T> ApiClient.uploadFile(uri: String, fileParamName: String, file: ByteArray, fileName: String, fileType: String): ApiResult<T> =
    uploadFile(io.ktor.util.reflect.typeInfo<T>(), file, uri, fileParamName, fileName, fileType) as ApiResult<T>

/** uploadFileWithProgress with the progress (a percentage there) given as bytes sent of the whole. */
@Suppress("UNCHECKED_CAST")
suspend inline fun <reified T> ApiClient.uploadFileWithProgress(
    data: ByteArray, url: String, partName: String, fileName: String, mimeType: String, noinline onProgress: (Long, Long) -> Unit,
): ApiResult<T> =
    uploadFileWithProgress(io.ktor.util.reflect.typeInfo<T>(), data, url, partName, fileName, mimeType) { share ->
        onProgress((share / 100f * data.size).toLong(), data.size.toLong())
    } as ApiResult<T>
