/*
 * Keeps a slide's index in the delegate's actionFlags while that slide is pressed: a Press adds
 * the index, and any other interaction removes it.
 */
package ru.telvotia.esys.android.home.story.content

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction

internal suspend fun trackSlidePressInteractions(
    interactionSource: InteractionSource,
    delegate: StoryContentDelegate,
    index: Int
) {
    interactionSource.interactions.collect { interaction ->
        if (interaction is PressInteraction.Press) {
            delegate.actionFlags.add(index)
        } else {
            delegate.actionFlags.remove(index)
        }
    }
}
