/*
 * Holds the suspended state of a PaymentRepository.createQrPayment call. When the coroutine
 * resumes, invokeSuspend stores the awaited outcome and calls createQrPayment again with this
 * object so that the call can continue.
 */
package continuation;

import app.mapper2.ResultMapper;

public final class CreateQrPaymentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PaymentRepository savedRepository;
    public ResultMapper mapper;
    public Object result;
    /**
     * On resume the sign bit is set, so a label of 1 becomes -2147483647.
     */
    public int label;
    public final PaymentRepository repository;

    public CreateQrPaymentContinuation(PaymentRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as resuming
        this.label |= Integer.MIN_VALUE;
        return this.repository.createQrPayment(0L, 0, this);
    }
}
