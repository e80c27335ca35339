/*
 * Drives the contract view model after login, with AppContext initialised. Construction loads the
 * contracts of all connections, selecting a connection narrows the list, and loading a file emits
 * an event holding the contract's name and its file. Each step is awaited with the local polling
 * helper.
 */
package ru.telvotia.esys.android.user.contract

import android.os.Looper
import app.model.connection.Connection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.common.app.AppContext
import ru.telvotia.esys.android.common.id.IdGenerator
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import serializers.TestApp
import java.io.File

/** Contracts from the screen's view model, against the stand-in: the list, a connection's, a file. */
@RunWith(RobolectricTestRunner::class)
class UserContractViewModelTest {
    /**
     * Polls done() until it is true, failing with "no <what>" after 10 s. Each pass runs the main
     * looper's pending tasks and sleeps 10 ms.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun listsContractsPerConnectionAndFetchesTheFile() {
        TestApp.start()
        TestApp.login()
        AppContext.initContext(RuntimeEnvironment.getApplication())
        val holder = UdfStateHolder(UserContractState())
        val viewModel = UserContractViewModel(UdfViewModelData(holder, IdGenerator()))
        // The connection id of each contract, or null while the state holds no list yet.
        fun connections() = holder.state.userContractsState.tryExtract()?.map { it.connectionId }

        await("contracts") { connections() != null }
        assertEquals(listOf(1001L, 1002L), connections())

        // After this, only contracts whose connectionId is 1002 may remain.
        viewModel.onSelectConnection(Connection(1002L, 0, 0, 0, "dacha", 0, 0, 0, true, false, null, emptyList<Any>(), null, 0.0, 0.0, null, 0.0))
        await("the connection's contracts") { connections() == listOf(1002L) }

        // single() also asserts that exactly one contract is left.
        viewModel.loadFileForPreview(holder.state.userContractsState.extract().single())
        await("the file") { holder.events.replayCache.isNotEmpty() }
        // The last replayed event's data is a Pair of the name and the file.
        val (name, file) = holder.events.replayCache.last().event.data as Pair<*, *>
        assertEquals("Contract 1002", name)
        // A PDF begins with the ASCII bytes "%PDF".
        assertTrue(String((file as File).readBytes(), Charsets.US_ASCII).startsWith("%PDF"))
    }
}
