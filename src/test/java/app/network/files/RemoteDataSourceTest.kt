/*
 * Runs `RemoteDataSource` against a loopback `HttpServer` on a free port. `BackendHosts.PROPERTY`
 * points the client at that server. The client gets in-memory storage, a proxy `Realm` that counts
 * writes, and an error reporter that records messages. The server logs every request into `seen`
 * as path, Authorization header and body. The profile endpoint answers 200 only to `Bearer fresh`,
 * refresh answers per `refreshAnswer`, and every other path gets a 400 carrying an errors entry.
 * The tests compare `seen` and the stored tokens to check bearer use, refresh-and-retry, logout
 * when the refresh fails, and error mapping.
 */
package app.network.files

import app.auth.AuthEntityMapper
import app.auth.AuthRepositoryImpl
import app.auth.AuthRequestMapper
import app.auth.ProfileMapper
import app.auth.TokenMapper
import app.logging.ErrorReporter
import app.logging.RemoteLogData
import app.mapper2.ResultMapper
import app.mapper2.TariffMapper
import app.model.AuthState
import app.storage.StorageKeys
import auth.AuthByLoginRequest
import auth.DeviceInfo
import com.sun.net.httpserver.HttpServer
import data.flow.Failure
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import io.realm.kotlin.Realm
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.modules.EmptySerializersModule
import mapping.PushTokenDataMapper
import network.api.ErrorResult
import network.api.NetworkRequest
import network.api.SuccessResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.telvotia.esys.shared.core.data.network.exception.HttpExceptionHandler
import ru.telvotia.esys.shared.core.data.network.exception.PlatformHttpExceptionHandler
import storage.SecurityStorage
import storage.SessionStore
import storage.TemporalStorage

/**
 * The API client against a loopback server: bearer auth, refresh on 401, logout when the refresh
 * fails, and the server's error entries reaching the caller.
 */
class RemoteDataSourceTest {
    /**
     * One `HashMap` backs all three storage interfaces. Typed reads cast the stored value, so
     * reading a key back as the other type throws. The pin-code methods do nothing.
     */
    private class Memory : SecurityStorage, SessionStore, TemporalStorage {
        val map = HashMap<String, Any>()
        /**
         * A missing key returns `defaultValue`.
         */
        override fun get(key: String, defaultValue: String) = map[key] as String? ?: defaultValue
        override fun set(key: String, value: String) { map[key] = value }
        override fun get(key: String, defaultValue: Long) = map[key] as Long? ?: defaultValue
        override fun set(key: String, value: Long) { map[key] = value }
        override fun clearAll() = map.clear()
        override fun setPinCode(pinCode: String) = Unit
        override fun checkPinCode(pinCode: String) = false
        override fun checkPinCodeExist() = false
    }

    /**
     * Port 0 lets the OS choose a free port, which is read back later from `server.address`.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val seen = mutableListOf<String>()
    /**
     * The refresh endpoint's status code. `failedRefreshLogsOut` changes it to 401.
     */
    private var refreshAnswer = 200
    /**
     * Passed to `AuthManager` as its second storage; the tests seed tokens in it and read them
     * back.
     */
    private val tokens = Memory()
    private val messages = mutableListOf<String>()
    private var realmWrites = 0
    private lateinit var client: RemoteDataSource

    @Before
    fun start() {
        server.createContext("/api/") { exchange ->
            val path = exchange.requestURI.path
            // Returns null when no Authorization header is sent, so unauthenticated calls show up
            // as "null" in `seen`.
            val bearer = exchange.requestHeaders.getFirst("Authorization")
            val body = exchange.requestBody.readBytes().decodeToString()
            // `trim` drops the trailing space when the body is empty, e.g. "/api/v1/profile Bearer
            // fresh".
            seen += "$path $bearer $body".trim()
            // Routes on the path alone. A refresh with any status other than 200 answers that
            // status with an empty object.
            val (status, answer) = when (path) {
                "/api/v1/profile" -> if (bearer == "Bearer fresh") 200 to "profile" else 401 to "{}"
                "/api/v1/auth/refresh" ->
                    if (refreshAnswer == 200) 200 to """{"access_token":"fresh","refresh_token":"r2"}""" else refreshAnswer to "{}"
                else -> 400 to """{"errors":[{"status":403,"code":"incorrect_auth_credentials","title":"Forbidden","detail":"Wrong login or password"}]}"""
            }
            exchange.responseHeaders.add("Content-Type", "application/json")
            val bytes = answer.toByteArray()
            // The exact byte length is sent so the client reads a fixed-length body.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // `use` closes the body stream, which completes the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set before the client is built below.
        System.setProperty(BackendHosts.PROPERTY, "http://127.0.0.1:${server.address.port}")
        // A dynamic proxy for `Realm`: every call returns null, and calls named `write` also bump
        // `realmWrites`.
        val realm = Proxy.newProxyInstance(Realm::class.java.classLoader, arrayOf(Realm::class.java)) { _, method, _ ->
            if (method.name == "write") realmWrites++
            null
        } as Realm
        // Only `captureMessage` records anything, into `messages`; the other methods do nothing.
        val reporter = object : ErrorReporter {
            override fun captureException(throwable: Throwable) = Unit
            override fun captureMessage(message: String) { messages += message }
            override fun sendRemoteLogData(logData: RemoteLogData, data: MutableMap<Any?, Any?>) = Unit
            override fun setLoggingUserData(id: Long, text: String, data: MutableMap<Any?, Any?>) = Unit
        }
        // Resolves every string id to "message <id>".
        val strings = app.resource.ResourceProvider { "message $it" }
        client = RemoteDataSource(
            strings, AuthManager(Memory(), tokens, Memory(), realm),
            HttpExceptionHandler(strings, PlatformHttpExceptionHandler(strings)), reporter,
            EmptySerializersModule(), EmptySerializersModule(),
        )
    }

    @After
    fun stop() {
        server.stop(0)
        // Clears the property so later tests do not inherit this server's address.
        System.clearProperty(BackendHosts.PROPERTY)
    }

    private fun profile() = runBlocking {
        // Reaches the server as `/api/v1/profile`, as the expected `seen` entries show.
        client.performRequest(typeInfo<String>(), NetworkRequest(HttpMethod.Get, 1, true, "profile", emptyList(), null, false, 0))
    }

    private fun storeTokens(access: String) {
        StorageKeys.accessTokenKey.write(tokens, access)
        // The refresh token "r1" is what the refresh call must send.
        StorageKeys.refreshTokenKey.write(tokens, "r1")
    }

    @Test
    fun authRequestCarriesTheStoredBearer() {
        storeTokens("fresh")
        assertEquals("profile", (profile() as SuccessResult).data)
        // A single request: the stored token is sent as is, with no refresh.
        assertEquals(listOf("/api/v1/profile Bearer fresh"), seen)
    }

    @Test
    fun unauthorizedIsRefreshedAndRetried() {
        storeTokens("stale")
        assertEquals("profile", (profile() as SuccessResult).data)
        // The sequence is 401, then a refresh sending "r1" without a bearer, then the retry with
        // the new token.
        assertEquals(
            listOf(
                "/api/v1/profile Bearer stale",
                "/api/v1/auth/refresh null {\"refresh_token\":\"r1\"}",
                "/api/v1/profile Bearer fresh",
            ),
            seen,
        )
        // Both new tokens from the refresh answer are stored.
        assertEquals("fresh", StorageKeys.accessTokenKey.read(tokens))
        assertEquals("r2", StorageKeys.refreshTokenKey.read(tokens))
    }

    @Test
    fun failedRefreshLogsOut() {
        storeTokens("stale")
        refreshAnswer = 401
        // The refresh also gets a 401, so the call ends as an error.
        assertTrue(profile() is ErrorResult)
        // The access token is removed rather than kept stale.
        assertEquals(null, StorageKeys.accessTokenKey.read(tokens))
        assertEquals(AuthState.NOT_AUTH, client.credentials.authState.value)
        assertTrue(realmWrites > 0)
        // Exactly one message is reported for the failed refresh.
        assertEquals(listOf("Repeated 401"), messages)
    }

    @Test
    fun errorBodyReachesTheCallerAsCodeAndDetail() {
        // Its string resolver matches the one given to the client.
        val mapper = ResultMapper({ "message $it" }, TariffMapper(), null)
        val repository = AuthRepositoryImpl(
            client, mapper, TokenMapper(), AuthEntityMapper(PushTokenDataMapper()), AuthRequestMapper(PushTokenDataMapper()),
            client.credentials, ProfileMapper(),
        )
        val failure = runBlocking {
            // The `by_login` path falls into the server's catch-all branch, which returns 400 with
            // an errors entry.
            repository.loginWithPassword(AuthByLoginRequest("user", "secret", DeviceInfo("push"), null))
        } as Failure<*>
        // The failure message is the entry's `detail`.
        assertEquals("Wrong login or password", failure.message)
        val error = failure.errors.single()
        assertEquals("incorrect_auth_credentials", error.code)
        // The status comes from the errors entry (403), not from the HTTP status (400).
        assertEquals(403, error.status)
        // The login call sends no bearer, and its body starts with the login and password keys.
        assertTrue(seen.single().startsWith("/api/v1/auth/by_login null {\"login\":\"user\",\"password\":\"secret\""))
    }
}
