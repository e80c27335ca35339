package ru.telvotia.esys.android.common.udf

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class UdfReducer<T>(
    val coroutineScope: CoroutineScope,
    val stateFlow: MutableStateFlow<T>
) {
    /**
     * Held across the read, reduce and emit steps in all three paths, so concurrent reducers each
     * start from the last emitted state instead of overwriting each other.
     */
    val mutex = Mutex()

    suspend inline fun <R> produceAsync(modifier: UdfStateModifier<T, R>, reducer: (R) -> R) {
        mutex.lock()
        try {
            var value = stateFlow.value
            with(modifier) {
                // When block() returns true, the getter and setter are skipped, but the current
                // state is still emitted.
                if (!value.block()) {

                    var r = value.getter()
                    val new = reducer(r)
                    // The setter only runs when the reducer returned a different instance
                    if (new !== r) {
                        value = value.setter(new)
                    }
                }
            }
            stateFlow.emit(value)
        } finally {
            mutex.unlock()
        }
    }

    suspend inline fun produceAsync(reducer: suspend (T) -> T) {
        mutex.lock()
        try {
            stateFlow.emit(reducer(stateFlow.value))
        } finally {
            mutex.unlock()
        }
    }

    /**
     * The form the view models call: [reducer] reads the current state as `value` (or takes it as its
     * parameter) and returns the new one, emitted under the same lock as the other paths.
     */
    suspend inline fun update(reducer: StateFlow<T>.(T) -> T) {
        mutex.lock()
        try {
            stateFlow.emit(stateFlow.reducer(stateFlow.value))
        } finally {
            mutex.unlock()
        }
    }

    fun produce(
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
        reducer: suspend (T) -> T
    ) {
        coroutineScope.launch(dispatcher) {
            mutex.lock()
            try {
                stateFlow.emit(reducer(stateFlow.value))
            } finally {
                mutex.unlock()
            }
        }
    }
}
