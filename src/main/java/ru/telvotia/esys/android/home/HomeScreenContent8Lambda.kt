/*
 * Wraps the story content as a composable object bound to one StoryContentDelegate.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.home.story.content.StoryContent
import ru.telvotia.esys.android.home.story.content.StoryContentDelegate

internal class HomeScreenContent8Lambda(
    private val storyContentDelegate: StoryContentDelegate,
) {
  @Composable
  operator fun invoke() {
    // All story rendering and behaviour comes from the delegate passed in.
    StoryContent(storyContentDelegate)
  }
}
