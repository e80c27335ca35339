/*
 * Holds the hint's vertical offset and scale, and builds one of two resting states: active gives
 * the passed translation with scale 0.8, inactive gives offset 0 and scale 1.
 */
package ru.telvotia.esys.android.common.field.hint

import androidx.compose.runtime.Immutable

@Immutable
internal data class FloatHintAnimationState(
    val translationY: Float,
    val scale: Float,
) {

    companion object {

        const val ACTIVE_SCALE = 0.8f

        fun of(
            hintActive: Boolean,
            maxTranslation: Float,
        ): FloatHintAnimationState =
            if (hintActive) FloatHintAnimationState(
                maxTranslation,
                ACTIVE_SCALE,
            )
            else FloatHintAnimationState(
                0f,
                1f,
            )

    }

}
