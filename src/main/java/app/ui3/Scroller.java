package app.ui3;

import ue.Continuation;

public interface Scroller {
	/**
	 * Takes the continuation last, as a Kotlin suspend function does.
	 */
	Object scrollBy(ScrollTarget scope, float amount, Continuation continuation);
}
