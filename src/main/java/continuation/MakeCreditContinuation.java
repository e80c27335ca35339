/*
 * Holds the suspended state of a PaymentRepository.makeCredit call. On resume, invokeSuspend
 * stores the awaited outcome and calls makeCredit again with this object so that the call can
 * continue.
 */
package continuation;

import app.mapper2.ResultMapper;

public final class MakeCreditContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResultMapper mapper;
    public Object result;
    /**
     * On resume the sign bit is set, so a label of 2 becomes -2147483646.
     */
    public int label;
    public final PaymentRepository repository;

    public MakeCreditContinuation(PaymentRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as resuming
        this.label |= Integer.MIN_VALUE;
        return this.repository.makeCredit(0L, 0.0d, this);
    }
}
