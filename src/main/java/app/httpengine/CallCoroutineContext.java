package app.httpengine;

import io.ktor.utils.io.d0_2;

import kotlin.jvm.functions.Function2;

import app.holder2.ComposeStateUtilsKt;

import checks.Intrinsics;

import coroutines.ExecutionContext;
import coroutines.ExecutionContextElement;
import coroutines.ExecutionContextKey;

/**
 * This element carries one call's own coroutine context. All instances share the static key, so a
 * combined context holds at most one.
 */
public final class CallCoroutineContext implements ExecutionContextElement {
    public static final io.sentry.hints.i_2 key = new io.sentry.hints.i_2();
    public final ExecutionContext callContext;

    public CallCoroutineContext(ExecutionContext callContext) {
        Intrinsics.checkNotNullParameter(callContext, "callContext");
        this.callContext = callContext;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // A single element folds exactly once: the function receives the initial value and this
        // element.
        return function2.invoke(obj, this);
    }

    @Override
    public final ExecutionContext minusKey(ExecutionContextKey elementKey) {
        return ComposeStateUtilsKt.minusKey(this, elementKey);
    }

    @Override
    public final ExecutionContextKey getKey() {
        return key;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This element stays on the left and the given context on the right, so order is kept when
        // contexts are combined.
        return d0_2.D1(this, context);
    }

    @Override
    public final ExecutionContextElement get(ExecutionContextKey elementKey) {
        return ComposeStateUtilsKt.getElement(this, elementKey);
    }
}
