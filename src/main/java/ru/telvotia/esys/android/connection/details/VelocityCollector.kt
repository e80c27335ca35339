/*
 * Animates animatedState toward 1 or 0 depending on each emitted Boolean, moving by
 * velocityHolder.value units per second of frame time. The shared job reference holds the running
 * animation, and a new emission cancels it, so the value carries on from wherever it stopped
 * toward the new target.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.entity.holder.Holder

// Replaces the previous animation job with one that animates the state frame by frame
class VelocityCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val animatedState: MutableFloatState,
    private val velocityHolder: Holder<Float>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        job.element.cancel()
        job.element = scope.launch {
            val target = if (value as Boolean) 1f else 0f
            // The first frame only sets the time baseline, and movement starts on the next frame.
            var lastFrameTime = withFrameNanos(StartFrameTimeMapper)
            while (animatedState.floatValue != target) {
                val frameTime = withFrameNanos(NextFrameTimeMapper)
                // Step toward the target by the held velocity per second of frame time
                val step = velocityHolder.value * (frameTime - lastFrameTime) / 1_000_000_000f
                lastFrameTime = frameTime
                // Clamping to target lets the exact != check end the loop; with velocity 2 and a
                // 16,666,667 ns gap the step is about 0.033, so 0 to 1 takes about 30 frames. A
                // zero velocity leaves the value unchanged, and the loop keeps waiting on frames
                // until the job is cancelled.
                animatedState.floatValue = if (target > animatedState.floatValue) {
                    minOf(target, animatedState.floatValue + step)
                } else {
                    maxOf(target, animatedState.floatValue - step)
                }
            }
        }
    }
}
