/*
 * Acts as a resumable continuation for one suspend call. invokeSuspend stores the resumed result,
 * sets the top bit of label, and re-enters that call with this continuation.
 */
package app.ui3;

import we.ContinuationImpl;

import ue.Continuation;

public final class FlingContinuation extends ContinuationImpl {
	public Object result;
	public int label;

	public FlingContinuation(Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return androidx.compose.foundation.gestures.a_2.b(null, null, this);
	}
}
