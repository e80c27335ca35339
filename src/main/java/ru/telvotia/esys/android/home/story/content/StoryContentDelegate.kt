/*
 * Drives the full-screen story viewer: it tracks which story page and slide are showing, turns
 * taps and drags into slide steps, pager scrolls or a dismiss request, and animates the viewer
 * between its small preview and full screen. setConstraints must run first, because it derives the
 * sizes and thresholds that the other methods read. Gesture handlers write animationState and the
 * dismissing flag, and animateStoryContent plays from the current animationState to the open or
 * closed target, then resets dismissing to null.
 */
package ru.telvotia.esys.android.home.story.content

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.pager.PagerDefaults
import app.story.Story

import android.util.Log

import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.getVelocityFromNanos
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch


import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.backpress.BackPressedConsumer
import ru.telvotia.esys.android.core.utils.AnimationUtils

import androidx.compose.animation.core.FastOutSlowInEasing

import androidx.compose.runtime.snapshots.SnapshotStateList as u_2
import androidx.compose.runtime.snapshots.SnapshotStateMap as x_2

/**
 * The lambdas are captured when the object is built, so a changed lambda only takes effect once a
 * key, the scope or the pager objects change.
 */
@Composable
fun rememberStoryContentDelegate(
    vararg keys: Any? = emptyArray(),
    getStories: () -> List<Story>,
    onCurrentStoryChange: (Story) -> Unit,
): StoryContentDelegate {
    val scope = rememberCoroutineScope()
    val pageCount = rememberPagerState { getStories().size }
    // The fling behavior built here is what onHorizontalDragEnd uses to settle on a page.
    val pagerState = PagerDefaults.flingBehavior(pageCount)

    return remember(*keys, scope, pageCount, pagerState) {
        object : StoryContentDelegate(scope, pageCount, pagerState) {
            override val stories: List<Story> get() = getStories.invoke()

            override fun onCurrentStoryChange(story: Story) {
                onCurrentStoryChange.invoke(story)
            }
        }
    }
}


/**
 * Subclasses supply the story list and the change callback; as a BackPressedConsumer it turns back
 * presses into a dismiss request.
 */
@OptIn(ExperimentalFoundationApi::class)
abstract class StoryContentDelegate(
    private val coroutineScope: CoroutineScope,
    val pagerState: PagerState,
    private val pagerFlingBehavior: FlingBehavior,
) : BackPressedConsumer {

    companion object {
        /**
         * Fractions of screen height: the scrim fades to zero at half the height, and the drag
         * reaches its full effect at a fifth, where scale drops by DRAG_SCALE_DECREASE to 0.9.
         */
        const val SCRIM_THRESHOLD = 0.5f
        const val DRAG_THRESHOLD = 0.2f
        const val DRAG_SCALE_DECREASE = 0.1f

        val imagePlayTime: Duration = 10.seconds

        val contentAnimDuration: Duration = 350.milliseconds

        val NOTIFICATION_ITEM_SIZE = AppDimens.d80dp
        val MAX_CORNER_RADIUS = AppDimens.d12dp
    }

    var startPage by mutableIntStateOf(0)
        private set

    var setStoryIndex by mutableStateOf<Int?>(null)

    var currentStoryId by mutableStateOf<Long?>(null)

    /**
     * True while a story id is set; animateStoryContent clears the id only at the end of a dismiss
     * animation.
     */
    val storyVisible by derivedStateOf { currentStoryId != null }

    // Current slide index per story (pager page)
    val storyPositionCache = x_2<Int, Int>()

    abstract val stories: List<Story>

    var screenWidth: Int = 0
        private set
    var screenHeight: Int = 0
        private set
    private var storySize: Int = 0
    private var scrimThreshold: Float = 0f
    private var dragThreshold: Float = 0f

    private var maxPreviewScale = 0.0f
    private var minStoryScale = 0.0f
    private var maxCornerRadius = 0.0f

    /**
     * Null when idle, true while a close is requested or playing, false while an open is;
     * animateStoryContent puts it back to null.
     */
    var dismissing by mutableStateOf<Boolean?>(null)

    /**
     * Copy of dismissing taken at gesture start, so a tap can resume an interrupted animation and
     * horizontal drags are ignored.
     */
    private var prevDismissing: Boolean? = dismissing

    var animationState by mutableStateOf(StoryContentAnimationState())

    private var scrollJob: Job = AppDefaults.canceledJob

    var pressed by mutableStateOf(false)

    private var dragging by mutableStateOf(false)

    var restartStory = false

    val actionFlags = u_2<Int>()

    var startOffset: Offset = Offset.Zero

    val cancelInteractionSource = MutableInteractionSource()

    /**
     * At or past the last story it requests a dismiss instead of scrolling; otherwise it animates
     * the pager one page forward in a new coroutine.
     */
    private fun nextStory(storyIndex: Int) {
        if (storyIndex >= stories.lastIndex) {
            dismissing = true
        } else {
            coroutineScope.launch {
                pagerState.animateScrollToPage(storyIndex + 1)
            }
        }
    }

    /**
     * A missing cache entry counts as slide 0, so it moves to the previous story instead of
     * stepping back a slide.
     */
    private fun prevSlide() {
        val storyIndex = pagerState.currentPage
        val slideIndex = storyPositionCache.get(storyIndex) ?: 0

        if (slideIndex <= 0) {
            prevStory(storyIndex)
        } else {
            storyPositionCache[storyIndex] = slideIndex - 1
        }
    }

    private fun prevStory(storyIndex: Int = pagerState.currentPage) {
        if (storyIndex <= 0) {
            restartStory = true
        } else {
            coroutineScope.launch {
                pagerState.animateScrollToPage(storyIndex - 1)
            }
        }
    }

    /**
     * Every drawn field follows the same 350 ms FastOutSlowIn tween, either to the preview-sized
     * target at startOffset (dismiss) or to the full-screen target, advancing once per Compose
     * frame.
     */
    suspend fun animateStoryContent(dismiss: Boolean) {
        val startRect = animationState
        val endRect = if (dismiss) {
            StoryContentAnimationState(
                transitionX = startOffset.x,
                transitionY = startOffset.y,
                transitionYVelocity = 0f,
                scale = 1f,

                cornerRadius = maxCornerRadius,

                width = storySize.toFloat(),
                height = storySize.toFloat(),

                previewScale = 1f,
                previewAlpha = 1f,
                storyScale = minStoryScale,
                storyAlpha = 0f,
                scrimAlpha = 0f
            )
        } else {
            StoryContentAnimationState(
                transitionX = 0f,
                transitionY = 0f,
                transitionYVelocity = 0f,
                scale = 1f,

                cornerRadius = 0f,

                width = screenWidth.toFloat(),
                height = screenHeight.toFloat(),

                previewScale = maxPreviewScale,
                previewAlpha = 0f,
                storyScale = 1f,
                storyAlpha = 1f,
                scrimAlpha = 1f
            )
        }
        val endAnimationRect = animationState

        // If the state already matches the target, ignoring velocity, nothing plays: dismissing is
        // cleared and currentStoryId is kept, even for a dismiss.
        if (endRect == endAnimationRect) {
            dismissing = null
            return
        }
        val animSpec = tween<Float>(
            durationMillis = contentAnimDuration.toInt(DurationUnit.MILLISECONDS),
            easing = FastOutSlowInEasing
        )
        val transitionXAnim = TargetBasedAnimation(
            animSpec, Float.VectorConverter, startRect.transitionX, endRect.transitionX
        )
        // Only the Y animation starts with a velocity, the one onVerticalDragEnd stored, so a
        // released drag carries its speed into the motion.
        val transitionYAnim = TargetBasedAnimation(
            animSpec, Float.VectorConverter, startRect.transitionY, endRect.transitionY,
            endAnimationRect.transitionYVelocity
        )
        val scaleAnim = TargetBasedAnimation(
            animSpec, Float.VectorConverter, startRect.scale, endRect.scale
        )
        val cornerRadiusAnim = TargetBasedAnimation(
            animSpec, Float.VectorConverter, startRect.cornerRadius, endRect.cornerRadius
        )
        val widthAnim = TargetBasedAnimation(
            animSpec, Float.VectorConverter, startRect.width, endRect.width
        )
        val heightAnim = TargetBasedAnimation(
            animSpec, Float.VectorConverter, startRect.height, endRect.height
        )
        val previewScaleAnim = TargetBasedAnimation(
            animSpec, Float.VectorConverter, startRect.previewScale, endRect.previewScale
        )
        val previewAlphaAnim = TargetBasedAnimation(
            animSpec, Float.VectorConverter, startRect.previewAlpha, endRect.previewAlpha
        )
        val storyScaleAnim = TargetBasedAnimation(
            animSpec, Float.VectorConverter, startRect.storyScale, endRect.storyScale
        )
        val storyAlphaAnim = TargetBasedAnimation(
            animSpec, Float.VectorConverter, startRect.storyAlpha, endRect.storyAlpha
        )
        val scrimAlphaAnim = TargetBasedAnimation(
            animSpec, Float.VectorConverter, startRect.scrimAlpha, endRect.scrimAlpha
        )

        val startTime = withFrameNanos { it }
        // Equality ignores transitionYVelocity, so the loop ends once each value reaches its
        // target even if the computed velocity is not zero.
        while (true) {
            val playTime = withFrameNanos { it } - startTime
            val frameRect = StoryContentAnimationState(
                transitionX = transitionXAnim.getValueFromNanos(playTime),
                transitionY = transitionYAnim.getValueFromNanos(playTime),
                transitionYVelocity = transitionYAnim.getVelocityFromNanos(playTime),
                scale = scaleAnim.getValueFromNanos(playTime),

                cornerRadius = cornerRadiusAnim.getValueFromNanos(playTime),

                width = widthAnim.getValueFromNanos(playTime),
                height = heightAnim.getValueFromNanos(playTime),

                previewScale = previewScaleAnim.getValueFromNanos(playTime),
                previewAlpha = previewAlphaAnim.getValueFromNanos(playTime),
                storyScale = storyScaleAnim.getValueFromNanos(playTime),
                storyAlpha = storyAlphaAnim.getValueFromNanos(playTime),

                scrimAlpha = scrimAlphaAnim.getValueFromNanos(playTime)
            )
            Log.i(
                "AnimateStoryContent",
                "${frameRect}\n${endRect}"
            )
            animationState = frameRect
            if (frameRect == endRect) {
                break
            }
        }

        // Clearing the id hides the story through storyVisible and drops all slide positions, so
        // the next open starts each story at slide 0.
        if (dismiss) {
            currentStoryId = null
            storyPositionCache.clear()
        }
        dismissing = null
    }

    override fun canBackPress(): Boolean {
        return dismissing != true
                && currentStoryId != null
    }

    val canPlayStory: Boolean
        get() = !pagerState.isScrollInProgress
                && !pressed
                && !dragging
                && dismissing == null
                && actionFlags.isEmpty()

    fun nextSlide() {
        val storyIndex = pagerState.currentPage
        val slideIndex = storyPositionCache.get(storyIndex) ?: 0

        // Example: with 3 slides, index 2 is the last, so a tap moves to the next story rather
        // than to index 3.
        if (slideIndex >= stories[storyIndex].slides.lastIndex) {
            nextStory(storyIndex)
        } else {
            storyPositionCache[pagerState.currentPage] = slideIndex + 1
        }
    }

    override fun onBackPressed(): Boolean {
        return if (canBackPress()) {
            dismissing = true
            true
        } else {
            false
        }
    }

    abstract fun onCurrentStoryChange(story: Story)

    fun onCurrentStoryIndexChange(storyIndex: Int) {
        setStoryIndex = storyIndex
        startPage = storyIndex
        val story = stories[storyIndex]
        currentStoryId = story.storyId
        onCurrentStoryChange(story)
    }

    /**
     * Ignored when the gesture interrupted an open/close animation; otherwise it rounds the
     * corners while paging and negates the delta, so a leftward drag scrolls forward.
     */
    fun onHorizontalDrag(delta: Float) {
        val prevDismissing = prevDismissing
        if (prevDismissing != null) {
            return
        }
        animationState = animationState.copy(
            cornerRadius = maxCornerRadius
        )
        pagerState.dispatchRawDelta(-delta)
    }

    fun onHorizontalDragEnd(velocity: Float) {
        val prevDismissing = prevDismissing
        if (prevDismissing != null) {
            return
        }

        // The fling runs inside pagerState.scroll; the corners return to 0 only if it finishes,
        // since a cancel from onInteractionStart stops the job first.
        scrollJob = coroutineScope.launch {
            pagerState.scroll {
                with(pagerFlingBehavior) {
                    performFling(-velocity)
                }
            }
            animationState = animationState.copy(
                cornerRadius = 0f
            )
        }
    }

    fun onInteractionCancel() {
        prevDismissing?.let { dismissing = it }

        dragging = false
    }

    /**
     * Saves and clears dismissing, marks a drag so canPlayStory stays false, and cancels any
     * running fling.
     */
    fun onInteractionStart() {
        prevDismissing = dismissing
        dismissing = null
        dragging = true
        scrollJob.cancel(null)
    }

    /**
     * A tap during an interrupted animation only restores dismissing. Otherwise the screen halves
     * pick the direction: with screenWidth 1080 the split is 540, and a tap at exactly 540 goes
     * back.
     */
    fun onTap(offset: Offset) {
        val prevDismissing = prevDismissing
        if (prevDismissing != null) {
            dismissing = prevDismissing
            return
        }

        val x = offset.x
        if (x > screenWidth / 2) {
            nextSlide()
        } else {
            prevSlide()
        }
    }

    /**
     * Clearing prevDismissing marks the gesture as a vertical drag, so a later tap or cancel no
     * longer restores the old animation.
     */
    fun onVerticalDrag(delta: Float) {
        prevDismissing = null

        val rect = animationState
        val translationY = max(rect.transitionY + delta, 0f)
        // Example at screen height 2400 (thresholds 480 and 1200): a total drag of 240 gives
        // dragAmount 0.5, scale 0.95, half the corner radius and scrimAlpha 0.8; upward drags stop
        // at 0.
        val dragAmount = min(1f, translationY / dragThreshold)

        animationState = rect.copy(
            transitionY = translationY,
            scale = 1f - DRAG_SCALE_DECREASE * dragAmount,
            cornerRadius = dragAmount * maxCornerRadius,
            scrimAlpha = max(0f, 1f - translationY / scrimThreshold)
        )
    }

    /**
     * Stores the negated release velocity for the Y animation. dismissing becomes true when
     * calculateResultFloat of offset and velocity exceeds dragThreshold, and false otherwise,
     * which requests the open target again.
     */
    fun onVerticalDragEnd(velocity: Float) {
        val rect = animationState
        val result = AnimationUtils.calculateResultFloat(rect.transitionY, velocity)
        animationState = rect.copy(transitionYVelocity = -velocity)
        dismissing = result > dragThreshold
    }

    /**
     * Recomputes only on a size change. Example: a 240 px preview on a 1080x2400 screen gives
     * storySize 240, maxPreviewScale 10, minStoryScale about 0.222, dragThreshold 480 and
     * scrimThreshold 1200.
     */
    fun setConstraints(width: Int, height: Int, density: Density) {
        if (width != screenWidth || height != screenHeight) {
            screenWidth = width
            screenHeight = height

            val previewScale = with(density) { NOTIFICATION_ITEM_SIZE.toPx() }

            storySize = previewScale.roundToInt()
            maxPreviewScale = screenHeight / previewScale
            minStoryScale = previewScale / screenWidth.toFloat()
            maxCornerRadius = with(density) { MAX_CORNER_RADIUS.toPx() }

            dragThreshold = screenHeight * DRAG_THRESHOLD
            scrimThreshold = screenHeight * SCRIM_THRESHOLD
        }
    }

    /**
     * Starts an open from the preview at offset: the state takes the preview's place and size, the
     * pager jumps to that story, and dismissing false requests the full-screen animation.
     */
    fun setCurrentStoryId(storyId: Long, offset: Offset) {
        currentStoryId = storyId
        startOffset = offset
        animationState = animationState.copy(
            transitionX = startOffset.x,
            transitionY = startOffset.y,
            width = storySize.toFloat(),
            height = storySize.toFloat(),
            storyScale = minStoryScale
        )
        startPage = stories.indexOfFirst { it.storyId == storyId }
        coroutineScope.launch {
            pagerState.scrollToPage(startPage)
        }
        dismissing = false
    }
}
