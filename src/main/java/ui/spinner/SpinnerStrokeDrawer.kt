/*
 * Configures keyframe animations and serves as an empty semantics block, depending on kind. Kinds
 * 0 and 1 define a 1332 ms keyframe track for a float. The early track moves from 0 to 290 by 666
 * ms. The late track holds 0 until 666 ms, then reaches 290 at 1332 ms. Any other kind does
 * nothing.
 */
package ui.spinner

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SpinnerStrokeDrawer(
    val kind: Int,
) : (Any?) -> Any {

    fun applyKeyframes(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        val end = 290.0f
        val start = 0.0f
        when (kind) {
            0 -> config.run {
                durationMillis = 1332
                // indicatorEasing shapes the movement from this keyframe to the next one.
                start at 0 with indicatorEasing
                end at 666
            }

            else -> config.run {
                durationMillis = 1332
                start at 666 with indicatorEasing
                // This reads durationMillis, which was set to 1332 just above, so the final
                // keyframe falls at the end of the animation.
                end at durationMillis
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                applyKeyframes(value as KeyframesSpec.KeyframesSpecConfig<Float>)
                return Unit
            }

            1 -> {
                applyKeyframes(value as KeyframesSpec.KeyframesSpecConfig<Float>)
                return Unit
            }

            else -> {
                // The cast only checks the receiver type and sets no properties, so the resulting
                // semantics are empty.
                value as SemanticsPropertyReceiver
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val EARLY_KEYFRAMES = SpinnerStrokeDrawer(0)

        @JvmField
        val LATE_KEYFRAMES = SpinnerStrokeDrawer(1)

        @JvmField
        val EMPTY_SEMANTICS = SpinnerStrokeDrawer(2)
    }
}
