package app.attachment3;

import app.mapper2.ResultMapper;

import ue.e_2;

import we.c_2;

public final class BusinessCallContinuation extends c_2 {
    public int label;
    public final AttachmentUploader owner;

    // Persisted state needed for method arguments and local variables.
    public ResultMapper request;
    public AttachmentUploader repo;
    public Object result;

    public BusinessCallContinuation(AttachmentUploader owner, e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the step number held in the low bits of label unchanged
        // while marking the call as resumed.
        this.label |= 0x80000000;
        return this.owner.uploadFiles(null, null, null, null, this);
    }
}
