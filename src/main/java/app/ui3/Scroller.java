package app.ui3;

import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.coroutines.Continuation;

public interface Scroller {
	/**
	 * Takes the continuation last, as a Kotlin suspend function does.
	 */
	Object scrollBy(ScrollScope scope, float amount, Continuation continuation);
}
