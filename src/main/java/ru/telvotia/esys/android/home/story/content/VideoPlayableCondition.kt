/*
 * True only while the delegate allows playback and the pager shows this story index.
 */
package ru.telvotia.esys.android.home.story.content

private class VideoPlayableCondition(
    private val delegate: StoryContentDelegate,
    private val storyIndex: Int
) : () -> Boolean {
    override fun invoke(): Boolean =
        delegate.canPlayStory && delegate.pagerState.currentPage == storyIndex
}
