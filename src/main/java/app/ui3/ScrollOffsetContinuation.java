/*
 * Defines a suspend lambda that, when invoked with a ScrollControllerScope, passes its fixed
 * offset to ScrollController.dispatchScroll on the scope's controller with the controller's
 * scrollSource. Each invoke goes through create, which builds a new instance holding the same
 * offset and stores the receiver scope in value for invokeSuspend to read.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ue.Continuation;

import we.SuspendLambda;

public final class ScrollOffsetContinuation extends SuspendLambda implements Function2 {
	public Object value;
	public final long offset;

	public ScrollOffsetContinuation(long offset, Continuation continuation) {
		super(2, continuation);
		this.offset = offset;
	}

	public final Continuation create(Object obj, Continuation continuation) {
		ScrollOffsetContinuation scrollOffsetContinuation = new ScrollOffsetContinuation(this.offset, continuation);
		scrollOffsetContinuation.value = obj;
		return scrollOffsetContinuation;
	}

	public final Object invoke(Object obj, Object obj2) {
		// A receiver that is not a ScrollControllerScope throws ClassCastException at this cast.
		return ((ScrollOffsetContinuation) create((ScrollControllerScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object obj) {
		io.ktor.utils.io.d0_2.f2(obj);
		ScrollController controller = ((ScrollControllerScope) this.value).controller;
		ScrollController.dispatchScroll(controller, controller.scrollSource, this.offset, 1);
		return Unit.INSTANCE;
	}
}
