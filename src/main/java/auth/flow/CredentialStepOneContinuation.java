/*
 * Resume point for CredentialStepHandler.stepOne as a Kotlin coroutine continuation. When resumed,
 * it records the incoming value in result, marks state, and calls stepOne on the stored handler
 * with itself, so stepOne receives the stored result and state.
 */
package auth.flow;

import app.mapper2.ResultMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialStepOneContinuation extends ContinuationImpl {
    public CredentialStepHandler context;
    public ResultMapper mainDispatcher;
    public Object result;
    public int state;
    public final CredentialStepHandler mainScope;

    public CredentialStepOneContinuation(CredentialStepHandler handler, Continuation continuation) {
        super(continuation);
        this.mainScope = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation
        this.state |= Integer.MIN_VALUE;
        return this.mainScope.stepOne(this);
    }
}
