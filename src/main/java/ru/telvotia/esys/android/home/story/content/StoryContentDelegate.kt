package ru.telvotia.esys.android.home.story.content

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import pager.rememberPagerController
import app.story.Story

@Composable
fun rememberStoryContentDelegate(
    vararg keys: Any? = emptyArray(),
    getStories: () -> List<Story>,
    onCurrentStoryChange: (Story) -> Unit,
): StoryContentDelegate {
    val scope = rememberCoroutineScope()
    // The count lambda calls getStories() each time, so page count tracks the current list size.
    val pageCount = rememberPagerState { getStories().size }
    val pagerState = rememberPagerController(pageCount)

    // The callbacks are not keys, so later lambdas are only picked up when a key, the scope or a
    // pager state changes.
    return remember(*keys, scope, pageCount, pagerState) {
        object : StoryContentDelegate(scope, pageCount, pagerState) {
            override fun getStories(): List<Story> = getStories.invoke()

            override fun onCurrentStoryChange(story: Story) {
                onCurrentStoryChange.invoke(story)
            }
        }
    }
}
