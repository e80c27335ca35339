/*
 * Mirrors a cancel control's press state into the delegate: pressed becomes true on a Press and
 * false on any other interaction, such as Release or Cancel.
 */
package ru.telvotia.esys.android.home.story.content

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction

internal suspend fun StoryContentDelegate.trackCancelInteractions(
    cancelInteractionSource: InteractionSource
) {
    cancelInteractionSource.interactions.collect { interaction ->
        pressed = interaction is PressInteraction.Press
    }
}
