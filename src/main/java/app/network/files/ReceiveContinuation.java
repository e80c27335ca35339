/*
 * Keeps the suspended state of RemoteDataSource.uploadFileWithProgress, including the response
 * TypeInfo, so that the upload can continue after suspension.
 */
package app.network.files;

import io.ktor.util.reflect.TypeInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiveContinuation extends ContinuationImpl {
    public RemoteDataSource session;
    public TypeInfo request;
    public Object result;
    public int label;
    public final RemoteDataSource owner;

    public ReceiveContinuation(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumption in label's sign bit; the seven null arguments stand aside for the
        // state held here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadFileWithProgress(null, null, null, null, null, null, null, this);
    }
}
