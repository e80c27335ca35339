/*
 * Defines a suspend lambda run in a CoroutineScope that sets released on its GestureState and then
 * releases the state's lock with a null owner. Each invoke creates a new instance bound to the
 * same state and runs it at once.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sh.CoroutineScope;

import ue.Continuation;

import we.SuspendLambda;

public final class SetReleasedAltContinuation extends SuspendLambda implements Function2 {
	public final GestureState owner;

	public SetReleasedAltContinuation(GestureState state, Continuation continuation) {
		super(2, continuation);
		this.owner = state;
	}

	public final Continuation create(Object obj, Continuation continuation) {
		return new SetReleasedAltContinuation(this.owner, continuation);
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((SetReleasedAltContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object obj) {
		io.ktor.utils.io.d0_2.f2(obj);
		GestureState state = this.owner;
		// released is set before the unlock so that code resuming after the release observes it.
		state.released = true;
		state.lock.unlock(null);
		return Unit.INSTANCE;
	}
}
