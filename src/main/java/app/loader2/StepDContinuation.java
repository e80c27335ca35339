/*
 * Suspension state for StatisticsRepository.fetchDiscountStatistics: it carries the label, the
 * ResultMapper frame and the result, and invokeSuspend calls that method again with this object.
 */
package app.loader2;

import app.mapper2.ResultMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции StatisticsRepository.fetchDiscountStatistics
public final class StepDContinuation extends ContinuationImpl {
    public final StatisticsRepository owner;
    public StatisticsRepository delegate;
    public Object result;
    public int state;  // метка состояния, бит Integer.MIN_VALUE = возобновление

    // сохранённая локальная переменная
    public ResultMapper frame;

    /**
     * The owner is final, so each resume calls the same repository instance.
     */
    public StepDContinuation(StatisticsRepository owner, Continuation succ) {
        super(succ);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit without clearing the label bits, so the original label is still in the
        // low bits.
        state |= Integer.MIN_VALUE;
        return owner.fetchDiscountStatistics(0L, 0L, 0L, this);
    }
}
