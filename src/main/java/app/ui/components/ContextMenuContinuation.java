/*
 * Holds the suspended state of a call into i0_2.j, keeping the resume result and the label. When
 * resumed, it re-enters i0_2.j with itself as the continuation.
 */
package app.ui.components;

import hf.i0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import q1.b_2;

public final class ContextMenuContinuation extends ContinuationImpl {
  public b_2 owner;
  public Object result;
  public int label;

  public ContextMenuContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return i0_2.j(null, this);
  }
}
