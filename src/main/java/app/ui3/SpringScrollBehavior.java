/*
 * Implements a ScrollBehavior that replaces the default delta adjustment and animates with a 125
 * ms tween on a cubic Bézier easing instead of the default spring.
 */
package app.ui3;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.TweenSpec;

public final class SpringScrollBehavior implements ScrollBehavior {
	public final TweenSpec spring = AnimationSpecKt.tween(125, 0, new CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f));

	@Override
	public final float adjustDelta(float offset, float delta, float contentPadding) {
		// fAbs is in effect the magnitude of delta.
		float fAbs = Math.abs(delta + offset - offset);
		float fD = (contentPadding * 0.3f) - (0.0f * fAbs);
		// Traced with padding 100: a delta of 80 gives fD = 30, and since 80 ≤ 100 and 70 < 80, fD
		// becomes 20 and the result is offset − 20. A delta of 50 keeps fD = 30.
		if (fAbs <= contentPadding && contentPadding - fD < fAbs) {
			fD = contentPadding - fAbs;
		}
		return offset - fD;
	}

	@Override
	public final AnimationSpec springSpec() {
		return this.spring;
	}
}
