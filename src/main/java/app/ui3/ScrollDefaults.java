/*
 * Holds shared constants: a critically damped spring with damping ratio 1 and stiffness 1500, and
 * a single NoOpScrollBehavior.
 */
package app.ui3;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

public final class ScrollDefaults {
	public static final ScrollDefaults INSTANCE = new ScrollDefaults();
	public static final SpringSpec defaultSpringSpec = AnimationSpecKt.spring(1.0f, 1500.0f, null);
	public static final NoOpScrollBehavior noOpScrollBehavior = new NoOpScrollBehavior();
}
