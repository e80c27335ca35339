package app.ui3;

import kotlin.jvm.functions.Function0;

import td.Intrinsics;

public final class RequestDescriptor {
	public final Function0 boundsProvider;
	public final sh.j_2 continuation;

	public RequestDescriptor(c0.g_2 boundsProvider, sh.l_2 continuation) {
		this.boundsProvider = boundsProvider;
		this.continuation = continuation;
	}

	/**
	 * Format is Request@<hex hash>[name](currentBounds()=..., continuation=...). The bracketed
	 * name appears only when the context holds one. For example, hash 255 gives Request@ff(.
	 * boundsProvider is called on every call.
	 */
	public final String toString() {
		sh.j_2 currentContinuation = this.continuation;
		sh.d0_2 contextElement = (sh.d0_2) currentContinuation.getContext().q(sh.d0_2.c);
		String name = contextElement != null ? contextElement.b : null;
		StringBuilder sb2 = new StringBuilder("Request@");
		int iHashCode = hashCode();
		hf.i0_2.J(16);
		String string = Integer.toString(iHashCode, 16);
		Intrinsics.checkNotNullExpressionValue(string, "toString(this, checkRadix(radix))");
		sb2.append(string);
		sb2.append(name != null ? t.h_2.n("[", name, "](") : "(");
		sb2.append("currentBounds()=");
		sb2.append(this.boundsProvider.invoke());
		sb2.append(", continuation=");
		sb2.append(currentContinuation);
		sb2.append(')');
		return sb2.toString();
	}
}
