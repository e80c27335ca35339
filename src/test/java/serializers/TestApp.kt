package serializers

import app.auth.di.AuthDependencies
import app.logging.ErrorReporter
import app.logging.RemoteLogData
import app.network.files.BackendHosts
import auth.AuthByLoginRequest
import auth.DeviceInfo
import auth.OauthAccessToken
import data.flow.Success
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.RealmSingleQuery
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import ru.telvotia.esys.stubs.StubServer
import storage.SecurityStorage
import storage.SessionStore
import storage.TemporalStorage

/**
 * Fills AppComponent as App.onCreate does, with in-memory stores, a database that only records
 * what it is asked, and the hosts pointed at the stand-in server, started once for all tests.
 */
object TestApp {
    class Memory : SecurityStorage, SessionStore, TemporalStorage {
        val map = HashMap<String, Any>()
        override fun get(key: String, defaultValue: String) = map[key] as String? ?: defaultValue
        override fun set(key: String, value: String) { map[key] = value }
        override fun get(key: String, defaultValue: Long) = map[key] as Long? ?: defaultValue
        override fun set(key: String, value: Long) { map[key] = value }
        override fun clearAll() = map.clear()
        override fun setPinCode(pinCode: String) { map["pin"] = pinCode }
        override fun checkPinCode(pinCode: String) = map["pin"] == pinCode
        override fun checkPinCodeExist() = "pin" in map
    }

    val security = Memory()
    val prefs = Memory()
    val cache = Memory()
    val messages = mutableListOf<String>()

    /** Calls made on the database ("deleteAll", "copyToRealm"), and the object a query finds. */
    val realmCalls = mutableListOf<Any>()
    var found: Any? = null

    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args ?: emptyArray()) })

    private val mutableRealm: MutableRealm = fake(MutableRealm::class.java) { name, args ->
        realmCalls += name
        args.firstOrNull()?.also { realmCalls += it }
    }

    private val realm: Realm = fake(Realm::class.java) { name, args ->
        when (name) {
            "write" -> @Suppress("UNCHECKED_CAST") (args[0] as MutableRealm.() -> Any?)(mutableRealm)
            "query" -> fake(RealmQuery::class.java) { queryMethod, _ ->
                when (queryMethod) {
                    "first" -> fake(RealmSingleQuery::class.java) { _, _ -> found }
                    "find" -> fake(RealmResults::class.java) { method, _ -> when (method) { "isEmpty" -> true; "iterator", "listIterator" -> mutableListOf<Any>().listIterator(); else -> 0 } }
                    else -> null
                }
            }
            else -> null
        }
    }

    val stub: StubServer by lazy {
        StubServer.start(port = 0).also { System.setProperty(BackendHosts.PROPERTY, "http://127.0.0.1:${it.port}") }
    }

    fun start() {
        stub
        AppComponent.stringProvider = app.resource.ResourceProvider { "text $it" }
        AppComponent.remoteLogger = object : ErrorReporter {
            override fun captureException(throwable: Throwable) = Unit
            override fun captureMessage(message: String) { messages += message }
            override fun sendRemoteLogData(logData: RemoteLogData, data: MutableMap<Any?, Any?>) = Unit
            override fun setLoggingUserData(id: Long, text: String, data: MutableMap<Any?, Any?>) = Unit
        }
        AppComponent.prefsStorage = prefs
        AppComponent.securityStorage = security
        AppComponent.temporalStorage = cache
        AppComponent.networkClient = realm
        found = null
    }

    /** Logs in as the stand-in's subscriber and keeps the tokens, as the PIN screen does. */
    fun login() {
        val tokens = runBlocking {
            AuthDependencies.authByLoginUseCase(AuthByLoginRequest("petrov-home", "home-pass", DeviceInfo("push"), null)).execute()
        }
        AuthDependencies.setPinCodeUseCase.savePinAndTokens("1234", (tokens as Success).data as OauthAccessToken)
    }
}
