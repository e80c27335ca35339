package ru.telvotia.esys.android.common.udf

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * A [ViewModel] implementation that uses UDF (Unidirectional Data Flow)
 * and holds state inside a [androidx.compose.runtime.MutableState] from the
 * [androidx.compose.runtime.snapshots.Snapshot] system.
 *
 * [onInitProducers] will be launched on the [Dispatchers.Main] thread.
 **/
abstract class UdfViewModel<T : Any>(val data: UdfViewModelData<T>) : ViewModel() {

    /**
     * Stores [startState] in [UdfViewModelData.stateHolder] before the view model is initialized.
     **/
    constructor(startState: T, data: UdfViewModelData<T>) : this(
        data.apply {
            // Runs before the primary constructor body, so the property initializers below read
            // startState from the holder.
            stateHolder.state = startState
        }
    )

    /**
     * Compose state that mirrors every value of [stateFlow].
     **/
    private val _state = mutableStateOf(data.stateHolder.state)

    val state: State<T> get() = _state

    /**
     * Current state; every new value is copied to the state holder and to [_state].
     **/
    private val stateFlow = MutableStateFlow(data.stateHolder.state)

    /**
     * Used for sending events
     **/
    val udfEventSender = UdfEventSender(
        coroutineScope = viewModelScope,
        eventIdGenerator = data.idGenerator,
        events = data.stateHolder.events
    )

    /**
     * Read-only view of the state holder's events.
     **/
    val events = data.stateHolder.events.asSharedFlow()

    /**
     * Sends all events of [eventList]. Does nothing if [eventList] is empty.
     **/
    fun sendAllEvents(eventList: List<UdfEvent>) {
        // An empty list never reaches the sender.
        if (eventList.isEmpty()) return
        udfEventSender.sendAllEvents(eventList)
    }

    /**
     * Sends one event.
     **/
    fun sendEvent(event: UdfEvent) {
        udfEventSender.sendEvent(event)
    }

    /**
     * Applies reducers to [stateFlow].
     **/
    val udfReducer = UdfReducer(viewModelScope, stateFlow)

    /**
     * The default yields an empty sequence because the block emits nothing.
     */
    open fun getProducers(reducer: UdfReducer<T>): Sequence<Any?> = producerData { }

    /**
     * Mirrors [stateFlow] into the state holder and [_state], then launches [onInitProducers].
     **/
    init {
        // MutableStateFlow skips values equal to the current one, so the holder and Compose state
        // are written only on real changes.
        viewModelScope.launch {
            stateFlow.collect {
                data.stateHolder.state = it
                _state.value = it
            }
        }

        // Runs after the collector launch, so states produced here are mirrored as well.
        viewModelScope.launch(Dispatchers.Main) {
            onInitProducers()
        }
    }

    /**
     * Called once in its own coroutine on [Dispatchers.Main]. Available too for launching coroutines.
     **/
    open fun onInitProducers() {

    }

    /**
     * Launches [reducer] on [dispatcher] ([Dispatchers.Default] by default) in [udfReducer]'s scope.
     **/
    fun produce(dispatcher: CoroutineDispatcher = Dispatchers.Default, reducer: suspend T.() -> T) {
        udfReducer.produce(dispatcher, reducer)
    }

    /**
     * Applies [reducer] to the current state and emits the result while holding [udfReducer]'s mutex.
     **/
    suspend inline fun produceAsync(reducer: suspend T.() -> T) {
        // The read of the current value and the emit happen under one lock, so another holder of
        // this mutex cannot slip a state in between.
        udfReducer.mutex.withLock {
            // The reducer may suspend, and the mutex stays held until it returns.
            udfReducer.stateFlow.emit(reducer(udfReducer.stateFlow.value))
        }
    }
}
