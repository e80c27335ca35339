/*
 * Defines a drag node that feeds user drag deltas through its DragState at UserInput priority and
 * launches pre-fling and post-fling work in the node's coroutine scope. Each fling launch happens
 * only while the node is attached and only when its handler is not the shared no-op from
 * FlingHandlers, so no coroutine starts for a handler that does nothing. isEnabled reports the
 * flag captured at construction.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import td.Intrinsics;

import ve.CoroutineSingletons;

public final class NestedScrollNode extends DragNodeBase {
	public Function3 preFlingHandler;
	public Function3 postFlingHandler;
	public boolean initialized;
	public DragState scrollState;
	public DragCallback callback;
	public boolean enabled;

	@Override
	public final Object dispatchUserInput(DeltaBlock deltaBlock, AnimationSpecHolder animationSpecHolder) {
		DragState state = this.scrollState;
		v.r1_2 priority = v.r1_2.UserInput;
		ScopedSuspendBlock scopedSuspendBlock = new ScopedSuspendBlock(deltaBlock, this, null);
		// scrollState must hold a DefaultDragState; any other implementation throws
		// ClassCastException here.
		DefaultDragState defaultDragState = (DefaultDragState) state;
		// Calling getClass on a null reference throws NullPointerException, so this line fails
		// fast when no state is set.
		defaultDragState.getClass();
		Object result = fb.c_2.B(new DragStateBlock(defaultDragState, priority, scopedSuspendBlock, null), animationSpecHolder);
		// Returning COROUTINE_SUSPENDED unchanged lets the caller suspend; any completed result is
		// reported as Unit.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	@Override
	public final void launchPreFling(long packedValue) {
		// Handlers are matched against the no-op instance with areEqual, so a distinct lambda that
		// also does nothing still launches a coroutine.
		if (this.attached && !Intrinsics.areEqual(this.preFlingHandler, FlingHandlers.noOpPreFling)) {
			x7.m0_2.c1(coroutineScope(), null, null, new DragScopeBlock(this, packedValue, null), 3);
		}
	}

	@Override
	public final void launchPostFling(long packedValue) {
		if (this.attached && !Intrinsics.areEqual(this.postFlingHandler, FlingHandlers.noOpPostFling)) {
			x7.m0_2.c1(coroutineScope(), null, null, new DragStopBlock(this, packedValue, null), 3);
		}
	}

	@Override
	public final boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * enabled is also kept locally because isEnabled reads this field.
	 */
	public NestedScrollNode(MultiCaseLambda multiCaseLambda, boolean enabled, z.j_2 source, DragCallback dragCallback) {
		super(multiCaseLambda, enabled, source, dragCallback);
		this.enabled = enabled;
	}
}
