/*
 * Keeps one shared instance of each app-wide service for the whole process. The six lateinit
 * fields must be assigned before any read, or Kotlin throws UninitializedPropertyAccessException;
 * errorReporter and resourceProvider() read straight through to them. The database sits in a
 * nullable backing field behind synchronized accessors, while the mappers and clients are lazy
 * properties whose ServiceFactory call runs on the first read. The function accessors return those
 * same instances, so every caller shares one object whichever accessor it uses.
 */
package serializers

import app.chat3.ServiceFactory
import app.holder3.ReferenceHolder
import app.logging.ErrorReporter
import app.mapper2.CityMapper
import app.mapper2.CityResponseMapper
import app.mapper2.PaginationMapper
import app.mapper2.PaginationResponseMapper
import app.mapper2.ResultMapper
import app.mapper2.TariffMapper
import app.mapping.StatementMapper
import app.mapping.phone.PhoneNumberMapper
import app.network.files.AuthManager
import app.network.files.SocketClient
import app.resource.ResourceProvider
import io.realm.kotlin.Realm
import network.api.ApiClient
import storage.SecurityStorage
import storage.SessionStore
import storage.TemporalStorage

/**
 * The app-wide graph: the platform pieces that App.onCreate fills in, and the shared clients and
 * mappers, each built by its ServiceFactory branch on first use.
 */
object AppComponent {
    lateinit var stringProvider: ResourceProvider
    lateinit var remoteLogger: ErrorReporter
    lateinit var prefsStorage: SessionStore
    lateinit var securityStorage: SecurityStorage
    lateinit var webSocket: SocketClient
    lateinit var temporalStorage: TemporalStorage

    const val realmSchemaVersion = 1L

    /**
     * Stays null until networkClient is first read or assigned.
     */
    private var realm: Realm? = null

    /** The database; opened on first use unless one was set before. */
    @JvmStatic
    var networkClient: Realm
        /**
         * Both accessors lock on AppComponent, so concurrent first reads open the database once; a
         * value assigned before the first read is returned and no database is built, and a later
         * assignment replaces the cached one.
         */
        @Synchronized get() = realm ?: (ServiceFactory(8)() as Realm).also { realm = it }
        @Synchronized set(value) { realm = value }

    @JvmStatic val errorReporter: ErrorReporter get() = remoteLogger
    /**
     * lazy initializes under a lock by default, so each mapper or client below is built at most
     * once; if its ServiceFactory call throws, nothing is cached and the next read tries again.
     */
    @JvmStatic val statementMapper by lazy { ServiceFactory(10)() as StatementMapper }
    @JvmStatic val cityMapper by lazy { ServiceFactory(11)() as CityMapper }
    @JvmStatic val cityResponseMapper by lazy { ServiceFactory(12)() as CityResponseMapper }
    @JvmStatic val referenceHolder by lazy { ServiceFactory(13)() as ReferenceHolder }
    @JvmStatic val authManager by lazy { ServiceFactory(15)() as AuthManager }
    @JvmStatic val apiClient by lazy { ServiceFactory(16)() as ApiClient }
    @JvmStatic val tariffMapper by lazy { ServiceFactory(17)() as TariffMapper }
    @JvmStatic val resultMapper by lazy { ServiceFactory(18)() as ResultMapper }
    @JvmStatic val paginationMapper by lazy { ServiceFactory(19)() as PaginationMapper }
    @JvmStatic val paginationResponseMapper by lazy { ServiceFactory(20)() as PaginationResponseMapper }
    @JvmStatic val phoneNumberMapper by lazy { ServiceFactory(21)() as PhoneNumberMapper }

    @JvmStatic fun errorReporter() = errorReporter
    @JvmStatic fun resourceProvider() = stringProvider
    @JvmStatic fun networkClient() = networkClient
    @JvmStatic fun statementMapper() = statementMapper
    @JvmStatic fun cityResponseMapper() = cityResponseMapper
    @JvmStatic fun authManager() = authManager
    /**
     * session() returns the same lazily built instance as authManager().
     */
    @JvmStatic fun session() = authManager
    @JvmStatic fun apiClient() = apiClient
    @JvmStatic fun resultMapper() = resultMapper
    /**
     * responseMapper() likewise returns the same instance as resultMapper().
     */
    @JvmStatic fun responseMapper() = resultMapper
    @JvmStatic fun paginationMapper() = paginationMapper
    @JvmStatic fun paginationResponseMapper() = paginationResponseMapper
    @JvmStatic fun phoneNumberMapper() = phoneNumberMapper
}
