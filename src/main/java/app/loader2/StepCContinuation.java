/*
 * Suspension state for StatisticsRepository.fetchPayments: invokeSuspend records the result, marks
 * the label as resumed and calls fetchPayments again with this object.
 */
package app.loader2;

import app.mapper2.ResultMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции StatisticsRepository.fetchPayments
public final class StepCContinuation extends ContinuationImpl {
    public final StatisticsRepository owner;
    public StatisticsRepository delegate;
    /**
     * Assigned before the fetchPayments call, so the result is in place when that call reads this
     * object.
     */
    public Object result;
    public int state;  // метка состояния, бит Integer.MIN_VALUE = возобновление

    // сохранённая локальная переменная
    public ResultMapper frame;

    public StepCContinuation(StatisticsRepository owner, Continuation succ) {
        super(succ);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption; label 2 becomes 0x80000002.
        state |= Integer.MIN_VALUE;
        return owner.fetchPayments(null, 0L, 0L, 0L, this);
    }
}
