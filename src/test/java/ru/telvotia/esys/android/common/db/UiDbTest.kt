/*
 * Tests the UI-state database at two levels: the generated DAO on an in-memory Room database that
 * allows main-thread queries, and UiDbStorage on UiDatabase.instance, whose writes land
 * asynchronously. Each storage is used only after its ready flow emits true, and its writes are
 * confirmed by polling the DAO off the main thread. A storage built with firstInit = false
 * restores what its holder stored, while one built with defaults clears those rows.
 */
package ru.telvotia.esys.android.common.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvotia.esys.android.common.app.AppContext
import ru.telvotia.esys.android.common.entity.wrapper.UiState

/** The UI-state database: the generated DAO on SQLite, and UiDbStorage keeping values across a restart. */
@RunWith(RobolectricTestRunner::class)
class UiDbTest {
    /**
     * A data class, so restored copies compare by value, including the UiState inside.
     */
    data class Saved(val title: String, val state: UiState<Int>)

    /** Room refuses the main thread, which the test runs on. */
    private fun <T> off(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Polls check on the IO dispatcher every 10 ms for up to 5 s and returns quietly on timeout,
     * so a write that never lands fails at a later assertion.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!off(check) && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun daoKeepsRowsApartByHolder() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), UiDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.uiDao()
        // Rows are keyed by holder, then id: holder 0 gets ids 1 and 2, and holder 1 gets id 1,
        // which getUiEntityById(1, 1) returns.
        dao.insertAll(listOf(UiEntity(0, 1, "a", "1"), UiEntity(0, 2, "b", "2"), UiEntity(1, 1, "c", "3")))
        // Inserting the same holder and id again replaces the row, so holder 0 keeps two rows and
        // id 1 now holds "one".
        dao.insert(UiEntity(0, 1, "a", "one"))
        assertEquals(listOf("one", "2"), dao.getAllUiEntityByHolderId(0).sortedBy { it.id }.map { it.data })
        assertEquals(UiEntity(1, 1, "c", "3"), dao.getUiEntityById(1, 1))

        dao.deleteUiEntity(0, 1)
        assertNull(dao.getUiEntityById(0, 1))
        // Clearing holder 0 leaves holder 1's single row in place.
        dao.clearAllUiEntityByHolderId(0)
        assertEquals(emptyList<UiEntity>(), dao.getAllUiEntityByHolderId(0))
        assertEquals(1, dao.getAllUiEntityByHolderId(1).size)
        db.close()
    }

    @Test
    fun storageRestoresStoredValuesAfterRestart() = runBlocking {
        AppContext.initContext(ApplicationProvider.getApplicationContext<Application>())
        val dao = UiDatabase.instance.uiDao()
        val first = UiDbStorage(holder = UiHolder.MAIN)
        // Waits up to 5 s for ready to emit true before any value is stored.
        withTimeout(5_000) { first.ready.first { it } }
        first.setStoredValue(5, Saved("t", UiState.Error("e", 3)))
        first.setStoredValue(6, Saved("gone", UiState.NotRequested()))
        // Both writes are seen once holder MAIN, stored by its ordinal, has two rows.
        waitFor { dao.getAllUiEntityByHolderId(UiHolder.MAIN.ordinal).size == 2 }
        first.removeStoredValue(6)
        waitFor { dao.getUiEntityById(UiHolder.MAIN.ordinal, 6) == null }

        // firstInit = false loads the rows this holder left, including the Error state with its
        // message and its second value.
        val restored = UiDbStorage(firstInit = false, holder = UiHolder.MAIN)
        withTimeout(5_000) { restored.ready.first { it } }
        assertEquals(Saved("t", UiState.Error("e", 3)), restored.getStoredValue<Saved>(5))
        // Value 6 was removed before the restart, so nothing comes back for it.
        assertNull(restored.getStoredValue<Saved>(6))

        // A fresh start clears what the holder stored before.
        val fresh = UiDbStorage(holder = UiHolder.MAIN)
        withTimeout(5_000) { fresh.ready.first { it } }
        // The rows are already gone once ready is true, with no polling needed.
        assertEquals(emptyList<UiEntity>(), off { dao.getAllUiEntityByHolderId(UiHolder.MAIN.ordinal) })
    }
}
