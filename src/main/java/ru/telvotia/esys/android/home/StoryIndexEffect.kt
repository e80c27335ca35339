/*
 * Keeps the stories row scrolled so that the story index reported by the content delegate stays in
 * view, cancelling any unfinished scroll when the index changes.
 */
package ru.telvotia.esys.android.home

import androidx.compose.foundation.lazy.LazyListState as g0_2
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.home.story.content.StoryContentDelegate
import kotlinx.coroutines.flow.distinctUntilChanged

// Scrolls the stories row to the current story whenever it is not among the visible items.
internal suspend fun CoroutineScope.storyIndexEffect(
    storyContentDelegate: StoryContentDelegate,
    storiesListState: g0_2
) {
    var job = AppDefaults.canceledJob
    // The index is observed through Compose snapshots, and repeated equal values are dropped, so
    // only real changes restart the work.
    snapshotFlow(storyContentDelegate::setStoryIndex).distinctUntilChanged().collect {
        job.cancel()
        // A null index still cancels the previous scroll, but starts no new one.
        it ?: return@collect
        job = launch {
            // Negative indices are skipped. For index 3 with visible items 0 to 2, none matches,
            // so the row animates to item 3.
            if (it >= 0) {
                val fullVisible = storiesListState.layoutInfo.visibleItemsInfo.any { info -> info.index == it }
                if (!fullVisible) storiesListState.animateScrollToItem(it)
            }
        }
    }
}
