/*
 * Holds the suspended state of ResponseInteractor.fetch: the delivered result, the state label,
 * and the service and mapper kept across a suspension.
 */
package app.interactor;

import app.mapper2.ResultMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public ResponseInteractor service;
    public ResultMapper mapper;
    public final ResponseInteractor owner;

    public FetchContinuation(ResponseInteractor responseInteractor, Continuation continuation) {
        super(continuation);
        this.owner = responseInteractor;
    }

    // Resumes the suspended call with the delivered result.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetch that it is resuming with this continuation rather than
        // starting a new call. fetch is then re-entered with 0L as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(0L, this);
    }
}
