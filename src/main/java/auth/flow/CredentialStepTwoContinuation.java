/*
 * Resume point for CredentialStepHandler.stepTwo as a Kotlin coroutine continuation. When resumed,
 * it keeps the incoming value in unlockResult, marks state, and calls stepTwo on the stored
 * handler with itself, passing null as the first argument.
 */
package auth.flow;

import app.mapper2.ResultMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialStepTwoContinuation extends ContinuationImpl {
    public int state;
    public CredentialStepHandler token;
    public ResultMapper unlockResponse;
    public Object unlockResult;
    public final CredentialStepHandler uuid;

    public CredentialStepTwoContinuation(CredentialStepHandler handler, Continuation continuation) {
        super(continuation);
        this.uuid = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.unlockResult = obj;
        // Flags the call as a resumption of this continuation
        this.state |= Integer.MIN_VALUE;
        return this.uuid.stepTwo(null, this);
    }
}
