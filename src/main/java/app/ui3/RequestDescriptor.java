/*
 * Pairs a supplier of current bounds with a suspended cancellable continuation. toString builds a
 * debug label from the identity hash in hex, the coroutine name if the context has one, the bounds
 * returned by the supplier and the continuation.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineName;

public final class RequestDescriptor {
	public final Function0 boundsProvider;
	public final CancellableContinuation continuation;

	public RequestDescriptor(Function0 boundsProvider, CancellableContinuation continuation) {
		this.boundsProvider = boundsProvider;
		this.continuation = continuation;
	}

	public final String toString() {
		CancellableContinuation currentContinuation = this.continuation;
		// Null when the continuation's context holds no CoroutineName.
		CoroutineName contextElement = (CoroutineName) currentContinuation.getContext().get(CoroutineName.Key);
		String name = contextElement != null ? contextElement.getName() : null;
		StringBuilder sb2 = new StringBuilder("Request@");
		int iHashCode = hashCode();
		CharsKt.checkRadix(16);
		// The hash is written in base 16, so 255 prints as "ff".
		String string = Integer.toString(iHashCode, 16);
		Intrinsics.checkNotNullExpressionValue(string, "toString(this, checkRadix(radix))");
		sb2.append(string);
		// With a coroutine named "load" the label starts "Request@ff[load](", and without a name
		// it starts "Request@ff(".
		sb2.append(name != null ? "[" + name + "](" : "(");
		sb2.append("currentBounds()=");
		// The supplier is invoked on every toString call, so the text shows the bounds at that
		// moment.
		sb2.append(this.boundsProvider.invoke());
		sb2.append(", continuation=");
		sb2.append(currentContinuation);
		sb2.append(')');
		return sb2.toString();
	}
}
