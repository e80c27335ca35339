package ru.telvotia.esys.android.common.animation.click

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableFloatStateOf
import kotlin.time.Duration.Companion.milliseconds

class ScalingClickableProvider(
    val interactionSource: MutableInteractionSource = MutableInteractionSource(),
) {
    companion object {
        /**
         * Shared by all instances through the companion.
         */
        val scalingAnimDuration = 250.milliseconds
        val scalingAnimDebounce = 50.milliseconds
    }

    /**
     * Press progress, 0f at rest; the modifiers scale and fade the element in proportion to it.
     */
    val animation = mutableFloatStateOf(0f)
}
