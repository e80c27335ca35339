package ru.telvotia.esys.android.home

import a0.g0_2
import app.holder2.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.home.story.content.StoryContentDelegate
import x7.m0_2

// Scrolls the stories row to the current story whenever it is not among the visible items.
internal suspend fun CoroutineScope.storyIndexEffect(
    storyContentDelegate: StoryContentDelegate,
    storiesListState: g0_2
) {
    var job = AppDefaults.canceledJob
    m0_2.o0(f_2.R1(storyContentDelegate::currentStoryIndex)).collect {
        // Each new index cancels the earlier scroll job, so only the latest index is acted on;
        // null or negative indices start no scroll.
        job.cancel()
        it ?: return@collect
        job = launch {
            if (it >= 0) {
                val fullVisible = storiesListState.b().visibleItemsInfo.any { info -> info.index == it }
                if (!fullVisible) storiesListState.d(it)
            }
        }
    }
}
