/*
 * Holds the suspended state of RemoteDataSource.executeWithRetry, keeping the caught
 * RequestException and the data source across suspension.
 */
package app.network.files;

import ru.telvotia.esys.shared.core.data.network.exception.RequestException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorContinuation extends ContinuationImpl {
    public RemoteDataSource session;
    public RequestException exception;
    public Object result;
    public final RemoteDataSource owner;
    public int label;

    public ErrorContinuation(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flagged label tells executeWithRetry it is resuming, so its null arguments are
        // replaced by this object's fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeWithRetry(null, null, this);
    }
}
