/*
 * Checks the UDF building blocks under Robolectric. It covers state modifiers that narrow a screen
 * state to a sub-state, the reducer applying many produce calls in turn, the event sender
 * numbering events, the view model copying state and events into a holder, and the moves of
 * UiState and UiListState between loading, error and success. Each test builds its own objects.
 * The reducer and event tests run on GlobalScope and wait by polling with timeouts, since nothing
 * there is joined.
 */
package ru.telvotia.esys.android.common.udf

import android.os.Looper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.IdGenerator

/** The UDF rules screens rest on: state modifiers, the reducer's lock, event ids, UiState moves. */
@RunWith(RobolectricTestRunner::class)
class UdfRulesTest {
    /**
     * The locked flag is what the inner modifier's block reads, so a locked Inner stands for a
     * sub-state no modification may touch.
     */
    data class Inner(val text: String, val locked: Boolean = false)
    data class Screen(val count: Int = 0, val inner: Inner = Inner(""))

    /**
     * The block is asked first, the getter takes the sub-state out, and the setter copies the new
     * one back into Screen.
     */
    private val inner = udfStateModifier<Screen, Inner>(
        block = { it.inner.locked },
        getter = { it.inner },
        setter = { state, sub -> state.copy(inner = sub) },
    )

    @Test
    fun stateModifiersSkipBlockedAndUnchangedStates() {
        val start = Screen(1, Inner("a"))
        // Changing "a" to "b" yields a new Screen with only inner.text changed and count 1 kept.
        assertEquals(Screen(1, Inner("b")), inner.modify(start) { it.copy(text = "b") })
        // The same sub-state instance back leaves the very same state.
        assertSame(start, inner.modify(start) { it })
        val locked = Screen(1, Inner("a", locked = true))
        // With locked = true the block answers true, so the factory must never run (error() would
        // throw) and the same instance comes back.
        assertSame(locked, inner.modify(locked) { error("factory must not run") })

        // Nests a text modifier inside inner, so "c" passes through both setters: Inner("a")
        // becomes Inner("c"), then Screen(1, Inner("c")).
        val text = udfSubStateModifier(inner, getter = { it.text }, setter = { s, t -> s.copy(text = t) })
        assertEquals(Screen(1, Inner("c")), text.modify(start) { "c" })
    }

    @Test
    fun reducerSerializesConcurrentProduces() = runBlocking {
        val reducer = UdfReducer(GlobalScope, MutableStateFlow(Screen()))
        // None of the 200 increments is awaited, so a count of 200 is reached only if no update is
        // lost between concurrent calls.
        repeat(200) { reducer.produce { it.copy(count = it.count + 1) } }
        // Thread.sleep rather than delay, because the updates run on GlobalScope and not on this
        // blocking coroutine; fails after 10 s.
        withTimeout(10_000) { while (reducer.stateFlow.value.count < 200) Thread.sleep(5) }
        // A blocked modifier still emits the current state untouched.
        reducer.produceAsync(udfStateModifier<Screen, Int>({ true }, { it.count }, { s, c -> s.copy(count = c) })) { 0 }
        // Still 200 after a modifier whose block always answers true and whose factory would have
        // set 0.
        assertEquals(200, reducer.stateFlow.value.count)
    }

    @Test
    fun eventsGetRisingIdsInOrder() = runBlocking {
        // replay = 8 keeps the emitted events, so take(2) started after the sends still collects
        // them.
        val events = MutableSharedFlow<UdfEventData>(replay = 8)
        val sender = UdfEventSender(GlobalScope, IdGenerator(), events)
        // An empty list uses no id, so the two events that follow get ids 1 and 2.
        sender.sendAllEvents(emptyList())
        sender.sendAllEvents(listOf(UdfEvent(1, "a"), UdfEvent(2)))
        val got = withTimeout(5_000) { events.take(2).toList() }
        assertEquals(listOf(1, 2), got.map { it.id })
        // UdfEvent(2) given without a payload is expected to equal UdfEvent(2, UdfEvent.Empty).
        assertEquals(listOf(UdfEvent(1, "a"), UdfEvent(2, UdfEvent.Empty)), got.map { it.event })
    }

    /**
     * The view model starts from Screen(5) while the holder starts from Screen(), so a holder
     * reaching Screen(6) shows it mirrors the model's state.
     */
    class CounterViewModel(data: UdfViewModelData<Screen>) : UdfViewModel<Screen>(Screen(5), data)

    @Test
    fun viewModelMirrorsProducedStateIntoHolder() {
        val holder = UdfStateHolder(Screen())
        val model = CounterViewModel(UdfViewModelData(holder, IdGenerator()))
        model.produce { copy(count = count + 1) }
        model.sendEvent(UdfEvent(-1))
        val deadline = System.currentTimeMillis() + 5_000
        /**
         * Runs the main looper until count is 6 and an event sits in the holder's replay cache, or
         * until 5 s pass; the asserts below then report which part failed.
         */
        while ((model.state.value.count != 6 || holder.events.replayCache.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(6, model.state.value.count)
        assertEquals(Screen(6), holder.state)
        /**
         * The fresh IdGenerator gives the first event id 1.
         */
        assertEquals(UdfEventData(1, UdfEvent(-1)), holder.events.replayCache.single())
    }

    @Test
    fun uiStateKeepsDataThroughLoadingAndErrors() {
        val success: UiState<String> = UiState.Success("d")
        assertEquals(UiState.Reloading("d"), success.toLoading())
        // Success("d") to Reloading("d") to Error("e", "d"): the data travels through loading and
        // into the error.
        assertEquals(UiState.Error("e", "d"), success.toLoading().toError("e"))
        assertEquals(UiState.Reloading("d"), UiState.Error("e", "d").toLoading())
        // An error without data falls back to a plain Loading.
        assertEquals(UiState.Loading<String>(), UiState.Error<String>("e").toLoading())
        assertEquals(UiState.Success("d"), UiState.Error("e", "d").tryCastToSuccess())
        // Without data, asking for the message withData = true gives null, while withData = false
        // gives "e".
        assertNull(UiState.Error<String>("e").tryExtractMessage(withData = true))
        assertEquals("e", UiState.Error<String>("e").tryExtractMessage(withData = false))

        val list = listOf(1)
        // Two Success values over distinct lists of equal content are expected to differ, so the
        // same list instance is used below.
        assertFalse(UiListState.Success(list) == UiListState.Success(listOf(1)))
        assertEquals(UiListState.LoadingMore(list), UiListState.Success(list).toLoadingMore())
        assertEquals(UiListState.Loading<Int>(), UiListState.Error<Int>("e").toLoadingMore())
        // toUnit drops the list, so Successes over different lists compare equal.
        assertEquals(UiListState.Success(listOf(2)).toUnit(), UiListState.Success(listOf(3, 4)).toUnit())
    }
}
