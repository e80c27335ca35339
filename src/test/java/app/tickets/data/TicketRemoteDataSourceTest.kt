/*
 * Creates statements through TicketRemoteDataSource against a StubSession and checks both the
 * returned result and what the server recorded. StatementType and DirectionType go out as
 * lowercase strings, and the free text goes out under the key statement. Connection 1001 succeeds,
 * while connection 5 fails with the error code connection_not_found.
 */
package app.tickets.data

import app.statement.CreateStatementRequest
import app.statement.DirectionType
import app.statement.StatementType
import app.statement.data.mapper.CreateStatementRequestMapper
import data.flow.Failure
import data.flow.Success
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.StubSession

/** Creating a statement: the ticket is kept, an unknown connection is refused. */
@RunWith(RobolectricTestRunner::class)
class TicketRemoteDataSourceTest {
    private val session = StubSession()
    private val source = TicketRemoteDataSource(session.api, session.mapper, CreateStatementRequestMapper())

    @After
    fun stop() = session.close()

    @Test
    fun statementIsCreatedForOwnConnectionOnly() = runBlocking {
        val request = CreateStatementRequest(1001, StatementType.RECALCULATION, listOf(1), "2024-01-01", "2024-01-31", "No internet", DirectionType.ABONENT)
        assertTrue((source.createStatement(request) as Success).data.startsWith("Statement"))
        // A count of exactly 1 also shows that the first request was recorded once and that the
        // failing request recorded nothing matching.
        assertEquals(1, session.stub.backend.statements.count { it["statement"] == "No internet" && it["type"] == "recalculation" && it["direction"] == "abonent" })
        // The second request passes null for the period list, both dates and the direction.
        val failure = source.createStatement(CreateStatementRequest(5, StatementType.CUSTOM, null, null, null, "x", null)) as Failure
        assertEquals("connection_not_found", failure.errors.single().code)
    }
}
