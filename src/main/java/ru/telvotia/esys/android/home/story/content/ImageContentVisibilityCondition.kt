/*
 * Reports whether an image slide may play: the story must be playable, its page must be the
 * pager's current page, and its success flag must be set.
 */
package ru.telvotia.esys.android.home.story.content

import androidx.compose.runtime.MutableState

internal class ImageContentVisibilityCondition(
    private val delegate: StoryContentDelegate,
    private val storyIndex: Int,
    private val success: MutableState<Boolean>,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return delegate.canPlayStory && delegate.pagerState.currentPage == storyIndex && success.value
    }
}
