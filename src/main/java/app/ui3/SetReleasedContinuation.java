/*
 * Defines a suspend lambda that, when invoked in a CoroutineScope, marks its GestureState as
 * released and then unlocks that state's lock with a null owner. create produces a new instance
 * tied to the same state for each invocation.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sh.CoroutineScope;

import ue.Continuation;

import we.SuspendLambda;

public final class SetReleasedContinuation extends SuspendLambda implements Function2 {
	public final GestureState owner;

	public SetReleasedContinuation(GestureState state, Continuation continuation) {
		super(2, continuation);
		this.owner = state;
	}

	public final Continuation create(Object obj, Continuation continuation) {
		return new SetReleasedContinuation(this.owner, continuation);
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((SetReleasedContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object obj) {
		io.ktor.utils.io.d0_2.f2(obj);
		GestureState state = this.owner;
		// The order matters: the flag must already be set when the lock is released to whatever
		// waits on it.
		state.released = true;
		state.lock.unlock(null);
		return Unit.INSTANCE;
	}
}
