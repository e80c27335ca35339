/*
 * Builds an AccountRepository over the StubSession's API and mapper, with Realm and
 * TemporalStorage replaced by dynamic proxies, then checks what fetchAccounts and
 * fetchAccountWidget return. The repository is rebuilt per test because JUnit 4 creates a new
 * instance of the class for each test method. The session is closed after each test.
 */
package app.accounts

import servicemapping.ServiceInfoMapper as ServiceInfoConverter
import app.holder2.ChatMessageMapper
import app.holder2.MultiTypeHolder
import app.holder2.ReportBuilder
import app.mapper.ServiceMapper
import app.mapper2.CityMapper
import app.mapper2.CityResponseMapper
import app.mapping.macro.IxlaVioInfoMapper
import app.scope.AccountDtoMapper
import app.scope.CompositeScope
import chatdb.ChatMessageQueries
import data.flow.Failure
import data.flow.Success
import factory.ObjectFactory
import io.realm.kotlin.Realm
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.StubSession
import storage.TemporalStorage

/** The accounts with their connections and an account's widget data. */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    private val session = StubSession()
    private val repo = run {
        // The kind 11 scope that AccountModule.accountStore builds.
        val macro = IxlaVioInfoMapper(session.mapper.exceptionReporter)
        val services = ServiceMapper(ServiceInfoConverter())
        val tariffs = ReportBuilder().apply { objectFactory = ObjectFactory(20); messageMapper = ChatMessageMapper(macro, services) }
        val scope = CompositeScope(tariffs, MultiTypeHolder(macro, services), CityResponseMapper(CityMapper()))
        // A java.lang.reflect.Proxy whose handler returns null for every method call; any called
        // method with a primitive return type would throw NullPointerException.
        val realm = Proxy.newProxyInstance(Realm::class.java.classLoader, arrayOf(Realm::class.java)) { _, _, _ -> null } as Realm
        val storage = Proxy.newProxyInstance(TemporalStorage::class.java.classLoader, arrayOf(TemporalStorage::class.java)) { _, _, _ -> null } as TemporalStorage
        AccountRepository(storage, session.api, ChatMessageQueries(realm), session.mapper, AccountDtoMapper(scope), ObjectFactory(9))
    }

    /**
     * Closing the session after each test keeps one test's session from being reused by the next.
     */
    @After
    fun stop() = session.close()

    @Test
    fun accountsWithConnectionsAndWidget() = runBlocking {
        val accounts = (repo.fetchAccounts() as Success).data
        // Account ids are paired with their connection ids in the order returned, so account 11
        // must own only connection 1001 and account 12 only 1002.
        assertEquals(listOf(11L to listOf(1001L), 12L to listOf(1002L)), accounts.map { a -> a.id to a.connections.map { it.id } })
        assertEquals("Home", accounts[0].name)
        val widget = (repo.fetchAccountWidget(11) as Success).data
        // The widget's id and balance must match the first account returned by fetchAccounts.
        assertEquals(11L to accounts[0].balance, widget.id to widget.balance)
        // An unknown id yields a Failure; single() also fails the test unless there is exactly one
        // error.
        assertEquals("account_not_found", (repo.fetchAccountWidget(99) as Failure).errors.single().code)
    }
}
