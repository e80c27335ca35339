/*
 * Holds the suspended state of a PaymentRepository.checkQrStatus call. When the coroutine resumes,
 * invokeSuspend stores the awaited outcome and calls checkQrStatus again with this object so that
 * the call can continue.
 */
package continuation;

import app.mapper2.ResultMapper;

public final class CheckQrStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PaymentRepository savedRepository;
    public ResultMapper mapper;
    public Object result;
    /**
     * On resume the sign bit is set, so a label of 1 becomes -2147483647.
     */
    public int label;
    public final PaymentRepository repository;

    public CheckQrStatusContinuation(PaymentRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as resuming
        this.label |= Integer.MIN_VALUE;
        return this.repository.checkQrStatus(0L, this);
    }
}
