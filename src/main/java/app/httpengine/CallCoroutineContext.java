/*
 * Wraps a call's coroutine context as one context element keyed by
 * KtorCallContextElement.Companion, so the call context can travel inside another context and be
 * found again by that key.
 */
package app.httpengine;

import io.ktor.client.engine.KtorCallContextElement;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

public final class CallCoroutineContext implements CoroutineContext.Element {
    /**
     * getKey returns this shared key, so every instance takes the same slot; adding a second
     * instance to a context replaces the first.
     */
    public static final KtorCallContextElement.Companion key = KtorCallContextElement.Companion;
    public final CoroutineContext callContext;

    public CallCoroutineContext(CoroutineContext callContext) {
        Intrinsics.checkNotNullParameter(callContext, "callContext");
        this.callContext = callContext;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // fold hands only this element to the operation, not the elements held inside callContext.
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key elementKey) {
        // The default behaviours are used: get returns this element when the key matches and null
        // otherwise, and minusKey gives an empty context on a match.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, elementKey);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key elementKey) {
        return CoroutineContext.Element.DefaultImpls.get(this, elementKey);
    }
}
