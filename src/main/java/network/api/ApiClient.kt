package network.api

import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo

/**
 * ApiClient.java restated in Kotlin: its operations are suspend functions, which a Java class can
 * declare for neither a Kotlin implementation nor a Kotlin caller.
 */
abstract class ApiClient {
    abstract suspend fun performRequest(typeInfo: TypeInfo, request: NetworkRequest): ApiResult<*>

    abstract suspend fun requestByName(name: String): ApiResult<*>

    abstract suspend fun uploadFile(typeInfo: TypeInfo, bytes: ByteArray, endpoint: String, fieldName: String, fileName: String, contentType: String): ApiResult<*>

    /**
     * Same as uploadFile, but also reports progress through onProgress.
     */
    abstract suspend fun uploadFileWithProgress(typeInfo: TypeInfo, bytes: ByteArray, endpoint: String, fieldName: String, fileName: String, contentType: String, onProgress: suspend (Float) -> Unit): ApiResult<*>

    /** performRequest with the body type taken from [T]. */
    suspend inline fun <reified T> performRequest(request: NetworkRequest): ApiResult<T> = execute(typeInfo<T>(), request)

    /** performRequest typed by the caller: [typeInfo] must describe [T]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(typeInfo: TypeInfo, request: NetworkRequest): ApiResult<T> =
        performRequest(typeInfo, request) as ApiResult<T>

    suspend inline fun <reified T> execute(request: NetworkRequest): ApiResult<T> = execute(typeInfo<T>(), request)
}
