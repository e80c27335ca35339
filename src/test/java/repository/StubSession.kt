/*
 * Starts a StubServer on a free port, points the app's RemoteDataSource at it through a system
 * property, and logs in with a password. Tests then get an api client and a ResultMapper that act
 * as the signed-in user. The access and refresh tokens from the login are written into the
 * in-memory storage that AuthManager reads. Tests create one instance per test class instance and
 * close it in @After, which stops the server and clears the property.
 */
package repository

import app.auth.AuthEntityMapper
import app.auth.AuthRepositoryImpl
import app.auth.AuthRequestMapper
import app.auth.ProfileMapper
import app.auth.TokenMapper
import app.chat.ChatHistoryClient
import app.logging.ErrorReporter
import app.logging.RemoteLogData
import app.mapper2.ResultMapper
import app.mapper2.TariffMapper
import app.network.files.AuthManager
import app.network.files.BackendHosts
import app.network.files.RemoteDataSource
import app.storage.StorageKeys
import auth.AuthByLoginRequest
import auth.DeviceInfo
import data.flow.Success
import io.realm.kotlin.Realm
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import app.attachment2.AttachmentContent
import app.attachment2.UnknownAttachmentContent
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import mapping.PushTokenDataMapper
import ru.telvotia.esys.shared.core.data.network.exception.HttpExceptionHandler
import ru.telvotia.esys.shared.core.data.network.exception.PlatformHttpExceptionHandler
import ru.telvotia.esys.stubs.StubServer
import storage.SecurityStorage
import storage.SessionStore
import storage.TemporalStorage

/** The app's own client against the stand-in, logged in as the stand-in's subscriber. */
class StubSession : AutoCloseable {
    /**
     * One HashMap backs the string and long values of all three storage interfaces, so a key
     * stored as a Long and read as a String throws a cast exception. PIN checks always report no
     * PIN.
     */
    private class Memory : SecurityStorage, SessionStore, TemporalStorage {
        val map = HashMap<String, Any>()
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
     * port = 0 lets the system pick a free port, which is read back through stub.port.
     */
    val stub: StubServer = StubServer.start(port = 0)
    /**
     * Kept as a field so the login tokens can be written into the same instance that AuthManager
     * received.
     */
    private val tokens = Memory()
    /**
     * The message lookup turns any id into "message" followed by the id, and the error reporter
     * ignores every call.
     */
    val mapper = ResultMapper({ "message $it" }, TariffMapper(), object : ErrorReporter {
        override fun captureException(throwable: Throwable) = Unit
        override fun captureMessage(message: String) = Unit
        override fun sendRemoteLogData(logData: RemoteLogData, data: MutableMap<Any?, Any?>) = Unit
        override fun setLoggingUserData(id: Long, text: String, data: MutableMap<Any?, Any?>) = Unit
    })
    val client: RemoteDataSource
    val api: ChatHistoryClient

    init {
        // The backend host is set before the client is created and before the login request is
        // sent.
        System.setProperty(BackendHosts.PROPERTY, "http://127.0.0.1:${stub.port}")
        // Realm is built as a dynamic proxy whose handler returns null for every call; a call with
        // a primitive return type would throw a NullPointerException.
        val realm = Proxy.newProxyInstance(Realm::class.java.classLoader, arrayOf(Realm::class.java)) { _, _, _ -> null } as Realm
        val strings = app.resource.ResourceProvider { "message $it" }
        // AuthManager gets three storages, and only the second is the tokens field that is filled
        // after login.
        client = RemoteDataSource(
            strings, AuthManager(Memory(), tokens, Memory(), realm),
            HttpExceptionHandler(strings, PlatformHttpExceptionHandler(strings)), mapper.exceptionReporter,
            // As the app's API module: attachment content is picked by its type.
            SerializersModule { polymorphic(AttachmentContent::class) { defaultDeserializer { UnknownAttachmentContent.Companion.serializer() } } },
            EmptySerializersModule(),
        )
        // ChatHistoryClient wraps the same RemoteDataSource and is what the tests pass to
        // repositories as api.
        api = ChatHistoryClient(client)
        val auth = AuthRepositoryImpl(
            client, mapper, TokenMapper(), AuthEntityMapper(PushTokenDataMapper()), AuthRequestMapper(PushTokenDataMapper()),
            client.credentials, ProfileMapper(),
        )
        // The login runs blocking during construction, so creating a StubSession makes a request
        // to the server, and the cast below throws unless the result is Success.
        val login = runBlocking { auth.loginWithPassword(AuthByLoginRequest("petrov-home", "home-pass", DeviceInfo("push"), null)) }
        val token = (login as Success).data
        // Both tokens are stored after the login, so later requests made by the tests carry them.
        StorageKeys.accessTokenKey.write(tokens, token.accessToken)
        StorageKeys.refreshTokenKey.write(tokens, token.refreshToken)
    }

    /**
     * The property is cleared after the server stops, so a later test does not reach the stopped
     * port.
     */
    override fun close() {
        stub.stop()
        System.clearProperty(BackendHosts.PROPERTY)
    }
}
