/*
 * Keeps the state of RemoteDataSource.requestByName across suspension, holding the data source
 * between steps.
 */
package app.network.files;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public RemoteDataSource session;
    public Object result;
    public final RemoteDataSource owner;
    public int label;

    public SessionContinuation(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With label flagged, requestByName resumes from this object and ignores its null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestByName(null, this);
    }
}
