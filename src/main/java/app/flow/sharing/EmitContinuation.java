package app.flow.sharing;

import continuations.Continuation;
import coroutineimpl.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public EmitCollector collector;
    public Object lastValue;
    public final EmitCollector emitter;
    public int label;
    public Object result;

    public EmitContinuation(EmitCollector emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering emit, which reads it as a resumption
        // carrying result rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
