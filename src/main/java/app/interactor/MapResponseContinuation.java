/*
 * Holds the suspended state of ResponseInteractor.mapResponse: the delivered result, the state
 * label, and the service and mapper kept across a suspension.
 */
package app.interactor;

import app.mapper2.ResultMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapResponseContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public ResponseInteractor service;
    public ResultMapper mapper;
    public final ResponseInteractor owner;

    public MapResponseContinuation(ResponseInteractor responseInteractor, Continuation continuation) {
        super(continuation);
        this.owner = responseInteractor;
    }

    // Resumes the suspended call with the delivered result.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so mapResponse picks up its state from this
        // continuation rather than treating the call as new.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapResponse(this);
    }
}
