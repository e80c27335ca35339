/*
 * Drives an image slide's progress from a Boolean flow. Each emission stops the running timer. A
 * true emission starts a frame-driven loop that moves progress from slideIndex to slideIndex + 1
 * over the image play time, then calls nextSlide. The job reference is shared across emissions so
 * that a later one can stop the loop.
 */
package ru.telvotia.esys.android.home.story.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ImageContentBooleanCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val slideIndex: Int,
    private val progress: MutableState<Float>,
    private val delegate: StoryContentDelegate,
    private val scope: CoroutineScope,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Cancelling first keeps at most one timer running, and a false value pauses progress
        // where it stands.
        job.element.cancel()

        if (value) {
            job.element = scope.launch {
                val end = slideIndex + 1f

                var previousTime = withFrameNanos { it }
                val millis = StoryContentDelegate.imagePlayTime.toLong(DurationUnit.NANOSECONDS)
                val start = slideIndex.toFloat()

                // Progress already inside this slide's range is kept, so playback resumes;
                // anything else restarts at the slide's start.
                if (!(start <= progress.value && progress.value <= end)) {
                    progress.value = start
                }

                // Each frame advances the progress by the elapsed share of the image play time
                while (true) {
                    val currentTime = withFrameNanos { it }

                    val elapsed = currentTime - previousTime
                    val delta = elapsed.toFloat() / millis
                    val newProgress = (progress.value + delta)
                        .coerceAtMost(end)

                    // A restart request is consumed once and moves progress back to the slide
                    // start; the loop still ends when newProgress reaches end.
                    if (delegate.restartStory) {
                        delegate.restartStory = false
                        progress.value = slideIndex.toFloat()
                    } else {
                        progress.value = newProgress
                    }

                    if (newProgress < end) {
                        previousTime = currentTime
                    } else {
                        break
                    }
                }

                delegate.nextSlide()
            }
        }
    }
}
