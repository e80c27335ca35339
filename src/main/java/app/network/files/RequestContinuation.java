/*
 * Keeps the state of RemoteDataSource.sendRequest while it is suspended, including the expected
 * result TypeInfo.
 */
package app.network.files;

import io.ktor.util.reflect.TypeInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public TypeInfo request;
    public Object result;
    public int label;
    public final RemoteDataSource owner;

    public RequestContinuation(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the resumption in label so that sendRequest takes its state from this object
        // rather than from the null and false arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendRequest(null, null, false, this);
    }
}
