/*
 * Renders one story preview per list item and ties it to a shared StoryContentDelegate. Each item
 * records its root-relative position after layout. A tap passes the story id and that position to
 * setCurrentStoryId. While the item's story stays current, a collector keeps delegate.startOffset
 * in step with any later position change. The same delegate state hides the preview while its
 * story is visible, and the border colour shows whether the story was viewed.
 */
package ru.telvotia.esys.android.home.story

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import ru.telvotia.esys.android.home.story.content.StoryContentDelegate
import app.story.Story

class StoryAdapterDelegate(
    private val delegate: StoryContentDelegate
) : LazyListAdapterDelegate<Story>() {

    @SuppressLint("UnnecessaryComposedModifier")
    @Composable
    override fun Content(
        item: Story,
        modifier: Modifier
    ) {
        // Holds the last root-relative top-left corner of the padded preview. It is written by
        // onGloballyPositioned and read by both the tap handler and the collector below.
        val offset = remember {
            mutableStateOf(Offset.Zero)
        }
        // While this item is the current story, hand its on-screen position to the story content
        LaunchedEffect(*emptyArray<Any?>()) {
            // Starts from AppDefaults.canceledJob so launchJob is never null and the collector can
            // cancel it without a check.
            var launchJob: Job = AppDefaults.canceledJob
            snapshotFlow {
                // Yields null whenever another story is current. distinctUntilChanged then drops
                // repeats, so two layout passes landing on the same Offset push startOffset only
                // once.
                if (delegate.currentStoryId == item.storyId) offset.value else null
            }.distinctUntilChanged().collect {
                // Cancels the previous launch before handling a new value, so an older offset is
                // not written after a newer one arrives.
                launchJob.cancel()
                if (it != null) {
                    launchJob = launch {
                        delegate.startOffset = it
                    }
                }
            }
        }
        val interactionSource = remember { MutableInteractionSource() }
        StoryPreviewContent(
            story = item,
            modifier = modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Sends the offset from the latest layout, which is still Offset.Zero if the
                    // item has not been positioned yet.
                    delegate.setCurrentStoryId(item.storyId, offset.value)
                }
                .statefulBackground(
                    color = AppColors.background,
                    shape = AppShapes.rounded12dp
                )
                .composed {
                    // Draws the border in the primary colour for unviewed stories and in the
                    // background colour for viewed ones.
                    border(
                        width = AppDimens.d2dp,
                        color = if (item.isViewed) AppColors.background() else AppColors.primary(),
                        shape = AppShapes.rounded16dp,
                    )
                }
                .padding(AppDimens.d4dp)
                .onGloballyPositioned { cords ->
                    offset.value = cords.localToRoot(Offset.Zero)
                }
                .graphicsLayer {
                    // Hide the preview while its story is open
                    alpha = if (delegate.storyVisible && delegate.currentStoryId == item.storyId) 0f else 1f
                }
        )
    }

    companion object {
        /**
         * Placeholder at the preview's 80dp size and 12dp corner shape; StoryPreviewContent also
         * shows it while the preview image loads.
         */
        @Composable
        fun Shimmer() {
            Box(
                modifier = AppModifiers.shimmer
                    .size(AppDimens.d80dp)
                    .statefulBackground(
                        color = AppColors.shimmer,
                        shape = AppShapes.rounded12dp
                    )
            )
        }
    }

    /**
     * The story id serves as the item's stable list key.
     */
    override fun getId(item: Story): Long {
        return item.storyId
    }

    /**
     * Accepts any Story instance and nothing else.
     */
    override fun isBoundToItem(item: Any): Boolean {
        return item is Story
    }
}
