/*
 * Suspension state for AttachmentUploader.uploadFiles that keeps a ResultMapper request, an
 * uploader reference and the latest result across suspension; on resume it re-enters uploadFiles
 * with itself as the continuation.
 */
package app.attachment3;

import app.mapper2.ResultMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BusinessCallContinuation extends ContinuationImpl {
    public int label;
    public final AttachmentUploader owner;

    // Persisted state needed for method arguments and local variables.
    public ResultMapper request;
    public AttachmentUploader repo;
    public Object result;

    public BusinessCallContinuation(AttachmentUploader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // All four real arguments are passed as null, so values needed later come from the fields.
        return this.owner.uploadFiles(null, null, null, null, this);
    }
}
