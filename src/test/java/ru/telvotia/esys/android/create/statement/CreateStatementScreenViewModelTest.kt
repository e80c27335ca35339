/*
 * Sends a statement through CreateStatementScreenViewModel against TestApp's stub, which is
 * started and logged in before each test. send() wraps a form in a UdfStateHolder, builds the view
 * model, calls onSendStatement and polls until uiState settles. The custom statement test checks
 * the success data, the single event and the statement record on the stub backend. The
 * recalculation test expects an error when no period is set, and no new record.
 */
package ru.telvotia.esys.android.create.statement

import android.os.Looper
import app.model.connection.Connection
import app.statement.DirectionType
import app.statement.StatementType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.TestApp

/** Creating a statement from the form's view model, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CreateStatementScreenViewModelTest {
    private val connection = Connection(1001, 1, 1, 11, "petrov-home", 0, 0, 0, true, false, null, emptyList<Any>(), null, 0.0, 0.0, null, 0.0)

    @Before
    fun start() {
        TestApp.start()
        TestApp.login()
    }

    /** Sends the form and waits until the state leaves Loading. */
    private fun send(form: CreateStatementState): UdfStateHolder<CreateStatementState> {
        val holder = UdfStateHolder(form)
        // onSendStatement starts the work, and the result arrives later through the holder.
        CreateStatementScreenViewModel(UdfViewModelData(holder, IdGenerator())).onSendStatement()
        val deadline = System.currentTimeMillis() + 10_000
        do {
            // Fails with this message once 10 s pass without a settled state.
            assertTrue("no answer to the statement", System.currentTimeMillis() < deadline)
            // Runs the main-thread work so posted state updates land. The 10 ms sleep lets
            // background work go on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (holder.state.uiState is UiState.NotRequested || holder.state.uiState is UiState.Loading)
        return holder
    }

    @Test
    fun customStatementIsSentWithItsDirection() {
        val holder = send(CreateStatementState(connection, StatementType.CUSTOM, DirectionType.SUPPORT, "Router is down"))
        val message = (holder.state.uiState as UiState.Success).data
        // Exactly one event is emitted, and it carries the same data as the success state.
        assertEquals(message, holder.events.replayCache.single().event.data)
        // Exactly one stub record has this text, with the type and direction in lower case.
        assertEquals(1, TestApp.stub.backend.statements.count { it["statement"] == "Router is down" && it["type"] == "custom" && it["direction"] == "support" })
    }

    @Test
    fun recalculationWithoutPeriodIsNotSent() {
        // The record count before sending, compared after the error.
        val before = TestApp.stub.backend.statements.size
        val holder = send(CreateStatementState(connection, StatementType.RECALCULATION, statementText = "x", recalculation = app.statement.RecalculationService.INTERNET))
        assertTrue(holder.state.uiState is UiState.Error)
        // The count is unchanged, so the invalid form never reached the backend.
        assertEquals(before, TestApp.stub.backend.statements.size)
    }
}
