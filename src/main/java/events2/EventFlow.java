package events2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EventFlow implements EventSource {
    public final MutableSharedFlow events = vh.l_2.a(0, 16, BufferOverflow.DROP_OLDEST, 1);

    public final Object emit(Event event, Continuation continuation) {
        Object emit = this.events.emit(event, continuation);
        // The result is reduced to Unit unless the call suspended, in which case the suspension
        // marker is passed up.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    /**
     * Does not suspend. It returns false when the flow does not accept the event.
     */
    public final boolean tryEmit(Event value) {
        return this.events.tryEmit(value);
    }
}
