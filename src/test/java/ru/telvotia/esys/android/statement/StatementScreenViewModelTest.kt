/*
 * Constructing the statements view model over a fresh PaginationState holder is enough to start
 * loading the first page. The test polls for up to 10 s, running the main looper each pass. It
 * then checks that the page holds as many statements as the backend has, sorted newest id first,
 * with at least one DONE and one OPENED.
 */
package ru.telvotia.esys.android.statement

import android.os.Looper
import app.statement.model.Statement
import app.statement.model.StatementStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.common.entity.wrapper.PaginationState
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.TestApp

/** The statements list: the first page loads when the view model starts. */
@RunWith(RobolectricTestRunner::class)
class StatementScreenViewModelTest {
    @Test
    fun firstPageHoldsTheSubscribersStatements() {
        TestApp.start()
        TestApp.login()
        val holder = UdfStateHolder(PaginationState())
        StatementScreenViewModel(UdfViewModelData(holder, IdGenerator()))
        val deadline = System.currentTimeMillis() + 10_000
        while (holder.state.itemListState !is UiListState.Success) {
            // The message carries the last state seen, so a load that ended in an error state
            // shows it.
            assertTrue("statements not loaded: ${holder.state.itemListState}", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val statements = holder.state.itemListState.extract().map { it as Statement }
        assertEquals(TestApp.stub.backend.statements.size, statements.size)
        // The order must equal the same list sorted by descending id.
        assertEquals(statements.sortedByDescending { it.id }, statements)
        assertTrue(statements.any { it.status == StatementStatus.DONE } && statements.any { it.status == StatementStatus.OPENED })
    }
}
