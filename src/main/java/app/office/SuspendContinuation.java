/*
 * Holds the suspended state of OfficeLoader.loadOffices, keeping the resume result, a label and
 * saved locals. When resumed, it re-enters loadOffices with itself.
 */
package app.office;

import app.mapper2.ResultMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
  public OfficeLoader owner;
  public ResultMapper eventQueue;
  public Object result;
  public int label;
  public final OfficeLoader invoker;

  public SuspendContinuation(OfficeLoader invoker, Continuation completion) {
    super(completion);
    this.invoker = invoker;
  }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label tells loadOffices that it was re-entered by resumption and
        // should reuse this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.invoker.loadOffices(this);
    }
}
