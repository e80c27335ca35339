/*
 * Sets up AppComponent for the tests with in-memory stores, a database built from
 * java.lang.reflect.Proxy, and the backend host pointed at StubServer. The database answers calls
 * by method name. Realm's write and writeBlocking run their block against mutableRealm, which
 * records each call in realmCalls and keeps written objects in stored. Queries filter stored by
 * type and by the filter string through matches and valueOf, and can be sorted. start() must run
 * before each test: it starts the server on first use, wires the components and clears found and
 * stored. login() then drives the real auth use cases against the server.
 */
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
import io.realm.kotlin.query.Sort
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import app.model.AuthState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import ru.telvotia.esys.stubs.StubServer
import storage.SecurityStorage
import storage.SessionStore
import storage.TemporalStorage

/**
 * Fills AppComponent as App.onCreate does, with in-memory stores, a database that only records
 * what it is asked, and the hosts pointed at the stand-in server, started once for all tests.
 */
object TestApp {
    /**
     * One HashMap serves all three storage interfaces, and the PIN sits in it under the key "pin".
     * A key must be read with the type it was written with, because the getters cast the stored
     * value to String? or Long?.
     */
    class Memory : SecurityStorage, SessionStore, TemporalStorage {
        val map = HashMap<String, Any>()
        override fun get(key: String, defaultValue: String) = map[key] as String? ?: defaultValue
        override fun set(key: String, value: String) { map[key] = value }
        override fun get(key: String, defaultValue: Long) = map[key] as Long? ?: defaultValue
        override fun set(key: String, value: Long) { map[key] = value }
        /**
         * Clearing also drops the PIN, since it lives in the same map.
         */
        override fun clearAll() = map.clear()
        override fun setPinCode(pinCode: String) { map["pin"] = pinCode }
        override fun checkPinCode(pinCode: String) = map["pin"] == pinCode
        override fun checkPinCodeExist() = "pin" in map
    }

    /**
     * Three separate instances, so clearing one store leaves the other two as they were.
     */
    val security = Memory()
    val prefs = Memory()
    val cache = Memory()
    /**
     * The text of each captureMessage call made through the reporter that start() installs.
     */
    val messages = mutableListOf<String>()

    /** Calls made on the database ("deleteAll", "copyToRealm" and the object), kept for the tests that read them. */
    val realmCalls = mutableListOf<Any>()
    /** When set, the object every first() query finds. */
    var found: Any? = null
    /** The database: what the app wrote and hasn't deleted, in the order written. */
    val stored = mutableListOf<Any>()

    /**
     * Each interface method called on the proxy goes to answer with its name and its arguments (an
     * empty array when there are none). A null answer becomes false for methods returning a
     * primitive boolean, because a proxy cannot return null there. more adds extra interfaces,
     * such as InternalMutableRealm.
     */
    private fun <T> fake(type: Class<T>, vararg more: Class<*>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type, *more)) { _, method, args ->
            answer(method.name, args ?: emptyArray()) ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        })

    /**
     * Finds a public no-argument method named getX, isX or the bare name (for "id": getId, isId or
     * id) and calls it. An Int result is widened to Long, so it equals a Long query argument. When
     * no method matches, first throws NoSuchElementException.
     */
    private fun valueOf(obj: Any, field: String): Any? {
        val names = setOf("get" + field.replaceFirstChar { it.uppercase() }, "is" + field.replaceFirstChar { it.uppercase() }, field)
        return obj.javaClass.methods.first { it.parameterCount == 0 && it.name in names }.invoke(obj).let { if (it is Int) it.toLong() else it }
    }

    /** The primary key's name, from the companion Realm's compiler gives each class. */
    private fun primaryKey(type: Class<*>): String? = runCatching {
        // Any failure, such as a class with no Companion field or no such method, gives null, and
        // copyToRealm then never replaces an older object.
        val companion = type.getField("Companion").get(null)
        (companion.javaClass.getMethod("getIo_realm_kotlin_primaryKey").invoke(companion) as KProperty<*>?)?.name
    }.getOrNull()

    /** The filters the app writes: TRUEPREDICATE, or `field = $n` terms joined by AND. */
    private fun matches(obj: Any, filter: String, args: Array<*>) =
        filter.split(Regex("\\s+(?i:AND|&&)\\s+")).all { term ->
            val (field, arg) = term.split(Regex("==?")).map { it.trim() } + ""
            // The + "" pads a term that has no '=' so it still destructures. TRUEPREDICATE is
            // checked first, so valueOf is never called for it. For example, "id == $0 AND name =
            // $1" with args (5, "x") compares getId() with 5L and the name with "x".
            term.trim() == "TRUEPREDICATE" || valueOf(obj, field) == args[arg.removePrefix("$").toInt()].let { if (it is Int) it.toLong() else it }
        }

    /** A snapshot of the objects found; deleting it deletes them from the database. */
    private fun results(items: List<Any>): RealmResults<*> =
        Proxy.newProxyInstance(RealmResults::class.java.classLoader, arrayOf(RealmResults::class.java)) { _, method, args ->
            when {
                // RealmResults is a List, so the List, Collection and Iterable methods (size, get,
                // iterator and so on) run on the snapshot. Any other method except delete returns
                // null.
                method.declaringClass.isInstance(items) -> method.invoke(items, *(args ?: emptyArray()))
                // Removes by identity (===), so an equal but distinct object written later stays
                // in stored.
                method.name == "delete" -> synchronized(stored) { stored.removeAll { s -> items.any { it === s } } }.let { Unit }
                else -> null
            }
        } as RealmResults<*>

    /**
     * find reads stored at the moment it is called, so writes made after the query was built still
     * show. sort returns a new query, and a second sort replaces the first order instead of
     * refining it. first() gives a single query whose find returns found when set, otherwise the
     * first match in order.
     */
    private fun query(type: KClass<*>, filter: String, args: Array<*>, order: Comparator<Any>? = null): RealmQuery<*> = fake(RealmQuery::class.java) { name, callArgs ->
        fun found() = synchronized(stored) { stored.filter { type.isInstance(it) && matches(it, filter, args) } }.let { if (order == null) it else it.sortedWith(order) }
        // Any other query method, such as a further query on the results or count, returns null.
        when (name) {
            "find" -> results(found())
            "sort" -> compareBy<Any> { valueOf(it, callArgs[0] as String) as Comparable<Any>? }
                .let { query(type, filter, args, if (callArgs.getOrNull(1) == Sort.DESCENDING) it.reversed() else it) }
            "first" -> fake(RealmSingleQuery::class.java) { method, _ ->
                when (method) {
                    "find" -> found ?: found().firstOrNull()
                    "delete" -> found().firstOrNull()?.let { first -> synchronized(stored) { stored.removeAll { it === first } } }.let { Unit }
                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * Each call records its name, then its first argument if there is one. deleteAll adds only
     * "deleteAll"; copyToRealm adds "copyToRealm" and then the object.
     */
    private val mutableRealm: MutableRealm = fake(MutableRealm::class.java, Class.forName("io.realm.kotlin.internal.InternalMutableRealm")) { name, args ->
        realmCalls += name
        args.firstOrNull()?.also { realmCalls += it }
        // Holds the same lock on stored that the queries and result deletes take.
        synchronized(stored) {
            when (name) {
                "copyToRealm" -> args[0]!!.also { obj ->
                    val key = primaryKey(obj.javaClass)
                    // Replaces an object of the same class with an equal primary key, so writing a
                    // profile with id 3 twice leaves one profile. A class without a primary key is
                    // appended every time. The object itself is stored and returned, not a copy.
                    stored.removeAll { key != null && it.javaClass == obj.javaClass && valueOf(it, key) == valueOf(obj, key) }
                    stored += obj
                }
                "findLatest" -> args[0].takeIf { obj -> stored.any { it === obj } }
                "delete" -> when (val what = args[0]) {
                    is KClass<*> -> stored.removeAll { what.isInstance(it) }
                    is RealmResults<*> -> stored.removeAll { s -> what.any { it === s } }
                    else -> stored.removeAll { it === what }
                }.let { Unit }
                "deleteAll" -> stored.clear()
                "query" -> query(args[0] as KClass<*>, args[1] as String, args[2] as Array<*>)
                else -> null
            }
        }
    }

    /**
     * Writes run at once, on the calling thread, with mutableRealm as receiver. copyFromRealm and
     * its variants return their argument unchanged, so the app holds the very instance that stored
     * keeps.
     */
    private val realm: Realm = fake(Realm::class.java) { name, args ->
        when (name) {
            "write", "writeBlocking" -> @Suppress("UNCHECKED_CAST") (args[0] as MutableRealm.() -> Any?)(mutableRealm)
            "query" -> query(args[0] as KClass<*>, args[1] as String, args[2] as Array<*>)
            else -> if (name.startsWith("copyFromRealm")) args[0] else null
        }
    }

    /**
     * Lazy within the object, so the server starts once per JVM, on first access. Port 0 lets the
     * system choose a free port, and the property then carries the port actually bound.
     */
    val stub: StubServer by lazy {
        StubServer.start(port = 0).also { System.setProperty(BackendHosts.PROPERTY, "http://127.0.0.1:${it.port}") }
    }

    fun start() {
        // Touching the property starts the server and sets the host property before the components
        // below are wired.
        stub
        // Each string comes back as "text " plus its resource id, so tests can look for it without
        // loading resources.
        AppComponent.stringProvider = app.resource.ResourceProvider { "text $it" }
        // Only captureMessage keeps anything; exceptions and log data are dropped.
        AppComponent.remoteLogger = object : ErrorReporter {
            override fun captureException(throwable: Throwable) = Unit
            override fun captureMessage(message: String) { messages += message }
            override fun sendRemoteLogData(logData: RemoteLogData, data: MutableMap<Any?, Any?>) = Unit
            override fun setLoggingUserData(id: Long, text: String, data: MutableMap<Any?, Any?>) = Unit
        }
        AppComponent.prefsStorage = prefs
        AppComponent.securityStorage = security
        AppComponent.temporalStorage = cache
        // The fake Realm goes in as the network client.
        AppComponent.networkClient = realm
        // Only found and stored are reset per test. realmCalls and messages keep growing across
        // the tests run in one JVM.
        found = null
        stored.clear()
    }

    /**
     * Logs in as the stand-in's subscriber the way the log-in screens end: the PIN and tokens saved,
     * the profile and accounts loaded into the database, and the auth state AUTH.
     */
    fun login() {
        // Logs in with the subscriber's login and password through the server. Any result other
        // than Success fails the cast on the next line with a ClassCastException.
        val tokens = runBlocking {
            AuthDependencies.authByLoginUseCase(AuthByLoginRequest("petrov-home", "home-pass", DeviceInfo("push"), null)).execute()
        }
        // The PIN is saved as "1234" together with the tokens from the log-in.
        AuthDependencies.setPinCodeUseCase.savePinAndTokens("1234", (tokens as Success).data as OauthAccessToken)
        runBlocking {
            // Loads the profile and accounts, which end up in stored through copyToRealm.
            AuthDependencies.getAuthDataUseCase().execute()
            AuthDependencies.authFinishedUseCase.logout()
            // If the state does not become AUTH within 5 seconds, withTimeout throws
            // TimeoutCancellationException and the test fails.
            withTimeout(5000) { AuthDependencies.observeAuthStateUseCase.flow.first { it == AuthState.AUTH } }
        }
    }
}
