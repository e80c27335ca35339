/*
 * Supplies the story content with the home screen's list of stories and reports stories that
 * become current. The list is read fresh from the view model's state on each access, and is empty
 * when the stories state yields nothing.
 */
package ru.telvotia.esys.android.home

import androidx.compose.foundation.pager.PagerState as n0_2
import kotlinx.coroutines.CoroutineScope
import ru.telvotia.esys.android.home.story.content.StoryContentDelegate
import app.story.Story
import androidx.compose.foundation.gestures.FlingBehavior as q4_2

internal class HomeStoryContentDelegate(
    scope: CoroutineScope,
    contentState: n0_2,
    overlayState: q4_2,
    private val viewModel: HomeViewModel,
    private val storyViewModel: HomeViewModel
) : StoryContentDelegate(scope, contentState, overlayState) {

    override val stories: List<Story>
        get() = viewModel.state.value.storiesState.tryExtract().orEmpty()

    override fun onCurrentStoryChange(story: Story) {
        // Only unviewed stories are reported, and they go to storyViewModel rather than the view
        // model the stories are read from.
        if (!story.isViewed) storyViewModel.onViewStory(story.storyId)
    }
}
