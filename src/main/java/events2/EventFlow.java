/*
 * Exposes a MutableInteractionSource backed by one shared flow with no replay and a 16-event
 * buffer that drops the oldest event once full. Collectors read through getInteractions; emit can
 * suspend, while tryEmit sends without waiting.
 */
package events2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EventFlow implements MutableInteractionSource {
    public final MutableSharedFlow events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public final Flow getInteractions() {
        return this.events;
    }

    public final Object emit(Interaction event, Continuation continuation) {
        Object emit = this.events.emit(event, continuation);
        // Passes the suspension marker back so the caller suspends; any other outcome means the
        // emit finished, so Unit is returned.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    public final boolean tryEmit(Interaction value) {
        return this.events.tryEmit(value);
    }
}
