/*
 * Round-trips UI state wrappers, events and holders through the shared gson and checks the JSON
 * shapes its adapters read and write. UiState is read by a numeric type code, and a typed payload
 * travels as a class name plus the payload's own JSON held in a string. Transient states are
 * written as settled ones, and UdfStateHolder keeps both its state and its replayed events across
 * a round trip.
 */
package ru.telvotia.esys.android.common.gson

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.telvotia.esys.android.common.entity.holder.MutableHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfEventData
import ru.telvotia.esys.android.common.udf.UdfStateHolder

/** The shared Gson and its adapters on the JSON they write and read back. */
class GsonAdaptersTest {
    /**
     * Nests both wrappers as fields in one data class, so their adapters run inside an object and
     * equality covers all three fields.
     */
    data class Form(val name: String, val result: UiState<String>, val list: UiListState<String>)

    /**
     * Reads with the raw class, so generic payload types come only from what the JSON records.
     */
    private inline fun <reified T> read(json: String): T = gson.fromJson(json, T::class.java)

    @Test
    fun uiStateReadsByTypeCode() {
        /**
         * Codes seen here: 0 is success, with class_name and data holding that class's JSON as a
         * string; 1 is error with its message; 2 is not requested.
         */
        assertEquals(UiState.Success("abc"), read<UiState<*>>("""{"type":0,"class_name":"java.lang.String","data":"\"abc\""}"""))
        assertEquals(UiState.Error<Any>("oops"), read<UiState<*>>("""{"type":1,"message":"oops"}"""))
        assertEquals(UiState.NotRequested<Any>(), read<UiState<*>>("""{"type":2}"""))
        /**
         * The same error JSON with message ahead of type throws IllegalArgumentException.
         */
        assertThrows(IllegalArgumentException::class.java) { read<UiState<*>>("""{"message":"m","type":1}""") }
        // Reloading is stored as a success and a loading state as not requested.
        val form = Form("n", UiState.Reloading("x"), UiListState.Success(listOf("a")))
        /**
         * The list's Success comes back as Loading, the same shape the reset adapter writes below.
         */
        assertEquals(Form("n", UiState.Success("x"), UiListState.Loading()), read<Form>(gson.toJson(form)))
        assertEquals(UiState.NotRequested<Any>(), read<UiState<*>>(gson.toJson(UiState.Loading<String>())))
        /**
         * An error keeps its second value, 7, through the round trip.
         */
        assertEquals(UiState.Error("e", 7), read<UiState<*>>(gson.toJson(UiState.Error("e", 7))))
    }

    @Test
    fun resetAdapterChecksTheStoredTypeName() {
        // Writing any UiListState, even an Error, gives only object_type naming Loading's class,
        // and reading any other name throws.
        assertEquals("""{"object_type":"${UiListState.Loading::class.java.name}"}""", gson.toJson(UiListState.Error<Int>("e")))
        assertThrows(IllegalArgumentException::class.java) { read<UiListState<*>>("""{"object_type":"other"}""") }
    }

    @Test
    fun eventsAndHoldersKeepTheirPayloadClass() {
        // Events use the same class_name plus string data shape as UiState; with no data field the
        // payload is null.
        assertEquals(UdfEvent(3, 5), read<UdfEvent>("""{"type":3,"class_name":"java.lang.Integer","data":"5"}"""))
        assertNull(read<UdfEvent>("""{"type":3}""").data)
        assertEquals(UdfEvent(4), read<UdfEvent>(gson.toJson(UdfEvent(4))))

        // The holder keeps its id, and the payload 2L comes back as a Long rather than a double.
        val holder = read<MutableHolder<*>>(gson.toJson(MutableHolder(9, UiState.Success(2L))))
        assertEquals(9, holder.id)
        assertEquals(UiState.Success(2L), holder.value)
    }

    @Test
    fun stateHolderRestoresStateAndReplaysEvents() = runBlocking {
        // replay = 8 keeps both emitted events in replayCache, which the last assertion compares
        // against.
        val events = MutableSharedFlow<UdfEventData>(replay = 8)
        events.emit(UdfEventData(1, UdfEvent(-1)))
        events.emit(UdfEventData(2, UdfEvent(0, "go")))
        val json = gson.toJson(UdfStateHolder(Form("n", UiState.Success("s"), UiListState.Loading()), events))
        assertTrue(json.contains("\"events\""))

        val restored = read<UdfStateHolder<*>>(json)
        assertEquals(Form("n", UiState.Success("s"), UiListState.Loading()), restored.state)
        // take(2) stops after the two replayed events; withTimeout fails the test if the restored
        // flow replays fewer.
        assertEquals(events.replayCache, withTimeout(5_000) { restored.events.take(2).toList() })
    }
}
