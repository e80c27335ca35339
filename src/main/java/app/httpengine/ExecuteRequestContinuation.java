/*
 * Holds the engine, the request, the last result and the state label of a suspended execute call,
 * so that resuming re-enters BuildersKt.execute with this continuation.
 */
package app.httpengine;

import calls.RequestData;
import continuations.ContinuationImpl;
import coroutines.Continuation;
import requests.BuildersKt;

// Saved state of a suspended request execution.
public final class ExecuteRequestContinuation extends ContinuationImpl {
    public HttpClientEngine engine;
    public RequestData request;
    public Object result;
    public int label;

    public ExecuteRequestContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumption, the usual coroutine state-machine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return BuildersKt.execute(null, null, this);
    }
}
