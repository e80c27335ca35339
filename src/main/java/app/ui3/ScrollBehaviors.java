/*
 * Holds a composition local whose default value is computed by MultiCaseLambda.secondCase, plus
 * one shared SpringScrollBehavior instance.
 */
package app.ui3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ScrollBehaviors {
	public static final ProvidableCompositionLocal defaultState;
	public static final SpringScrollBehavior springBehavior;

	static {
		ProvidableCompositionLocal state = CompositionLocalKt.compositionLocalWithComputedDefaultOf(MultiCaseLambda.secondCase);
		defaultState = state;
		springBehavior = new SpringScrollBehavior();
	}
}
