/*
 * Suspension state for StatisticsRepository.fetchDiscounts: it keeps the state label, the saved
 * ResultMapper and the resume result, and invokeSuspend calls fetchDiscounts again with this
 * object.
 */
package app.loader2;

import app.mapper2.ResultMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции StatisticsRepository.fetchDiscounts
public final class StepAContinuation extends ContinuationImpl {
    public final StatisticsRepository owner;
    public StatisticsRepository delegate;
    public Object result;
    public int state;  // метка состояния, бит Integer.MIN_VALUE = возобновление

    // сохранённая локальная переменная
    public ResultMapper frame;

    /**
     * succ is the caller's continuation, given to ContinuationImpl to be resumed when this step
     * finishes.
     */
    public StepAContinuation(StatisticsRepository owner, Continuation succ) {
        super(succ);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, so label 1 becomes 0x80000001; masking the bit off gives 1 again.
        state |= Integer.MIN_VALUE;
        return owner.fetchDiscounts(null, 0L, 0L, 0L, null, this);
    }
}
