/*
 * Defines a scroll behavior whose defaults adjust a scroll delta against a content padding and
 * supply ScrollDefaults' spring.
 */
package app.ui3;

import androidx.compose.animation.core.AnimationSpec;

public interface ScrollBehavior {
	ScrollDefaults defaults = ScrollDefaults.INSTANCE;

	/**
	 * Traced examples with padding 20 and offset 10: a delta of 5 gives 15 ≤ 20, so the result is
	 * 0; a delta of 12 gives an excess of 2, which is smaller than 10, so the result is 2; a delta
	 * of 30 gives an excess of 20, so the result is the offset, 10.
	 */
	default float adjustDelta(float offset, float delta, float contentPadding) {
		defaults.getClass();
		float f = offset + delta;
		return ((offset >= 0.0f && f <= contentPadding) || (offset < 0.0f && f > contentPadding)) ? 0.0f : Math.abs(offset) < Math.abs(f - contentPadding) ? offset : f - contentPadding;
	}

	default AnimationSpec springSpec() {
		defaults.getClass();
		return ScrollDefaults.defaultSpringSpec;
	}
}
