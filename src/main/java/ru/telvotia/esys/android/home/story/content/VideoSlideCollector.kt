/*
 * Drives one video slide from a Boolean play signal. False pauses the video and may bring back the
 * preview. True plays it and updates slide progress every frame until the video ends, then moves
 * to the next slide. Each emission cancels the previous job, so one loop runs per collector.
 */
package ru.telvotia.esys.android.home.story.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class VideoSlideCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val player: ExoPlayer,
    private val slideIndex: Int,
    private val delegate: StoryContentDelegate,
    private val showPreview: MutableState<Boolean>,
    private val progress: MutableState<Float>,
    private val showPlayer: MutableState<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        job.element.cancel()
        job.element = scope.launch {
            val shouldPlay = value as Boolean
            if (!shouldPlay) {
                player.playWhenReady = false
                // The preview comes back only if playback never moved past the start.
                if (player.currentPosition <= 0) {
                    showPreview.value = true
                }
                return@launch
            }
            player.playWhenReady = true
            // Waits one frame before the first progress read.
            withFrameNanos(FrameNanosIdentity)
            // Update the slide progress on every frame until playback reaches the end.
            while (true) {
                // Handles a pending restart request once: rewinds, then clears the flag.
                if (delegate.restartStory) {
                    player.seekTo(0L)
                    delegate.restartStory = false
                }
                // Fraction played, capped at 1; for example, 3000 of 12000 ms gives 0.25.
                val currentPercentage =
                    minOf(player.currentPosition.toDouble() / player.duration, 1.toDouble())
                if (currentPercentage > 0) {
                    // The first frame with real progress hides the preview and shows the player
                    // after a short delay.
                    if (showPreview.value) {
                        showPreview.value = false
                        launch {
                            showPlayerAfterDelay(showPlayer)
                        }
                    }
                }
                // Progress is the slide index plus the fraction, so slide 2 at 0.25 gives 2.25.
                progress.value = slideIndex + currentPercentage.toFloat()
                // Ends at 1 and also at NaN, as with zero position over zero duration: it rewinds,
                // then hands over to the next slide.
                if (!(currentPercentage < 1)) {
                    player.seekTo(0L)
                    delegate.nextSlide()
                    break
                }
                withFrameNanos(FrameNanosIdentity)
            }
        }
    }
}
