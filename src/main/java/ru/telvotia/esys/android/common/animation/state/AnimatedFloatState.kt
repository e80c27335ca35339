/*
 * Drives a Float state that animates toward a mapped target every time a snapshot-observed value
 * changes. Each overload remembers a float state seeded from the current mapped value and collects
 * snapshotFlow of getValue in a LaunchedEffect. Each emission cancels the running animation job
 * and starts a new TargetBasedAnimation from the current float and stored velocity, so motion
 * continues smoothly. A frame loop samples it by elapsed frame time until it lands on the target.
 * The second overload also calls onAnimationEnd once a run completes.
 */
package ru.telvotia.esys.android.common.animation.state

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.getVelocityFromNanos
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.holder.Holder

@Composable
fun <T> rememberAnimatedFloatState(
	vararg keys: Any?,
	getValue: () -> T,
	map: (T) -> Float,
	getAnimationSpec: (target: Float) -> AnimationSpec<Float> = { tween() },
): State<Float> {
	// Seeded only once, so the first composition shows the value without animating.
	val animatedState = remember { mutableFloatStateOf(map(getValue())) }
	// Velocity carried over from an interrupted animation into the next one
	val velocityHolder = remember { Holder(0F) }
	// A key change restarts collection and cancels any running animation.
	LaunchedEffect(*keys, animatedState, velocityHolder) {
		var animationJob: Job = AppDefaults.canceledJob
		snapshotFlow { getValue() }
			.collect {
				// Cancelling mid-run leaves the float and velocity at their last frame values,
				// which the next animation starts from.
				animationJob.cancel()
				animationJob = launch {
					val target = map(it)

					val current = animatedState.floatValue
					// No animation runs, and the stored velocity stays as the previous run left
					// it.
					if (current == target) return@launch

					val animation = TargetBasedAnimation(
						animationSpec = getAnimationSpec(target),
						typeConverter = Float.VectorConverter,
						initialValue = current,
						targetValue = target,
						initialVelocity = velocityHolder.value
					)
					// playTime counts from this frame, so the first sample is one frame in, about
					// 16.7 ms at 60 Hz.
					val startFrameNanos = withFrameNanos { it }
					// The loop stops once playTime passes the spec's duration, because the
					// animation then returns exactly the target value.
					do {
						val playTime = withFrameNanos { it } - startFrameNanos

						val value = animation.getValueFromNanos(playTime)
						velocityHolder.value = animation.getVelocityFromNanos(playTime)
						animatedState.floatValue = value
					} while (value != target)
				}
			}
	}
	return animatedState
}
@Composable
fun <T> rememberAnimatedFloatState(
	vararg keys: Any?,
	getValue: () -> T,
	map: (T) -> Float,
	getAnimationSpec: (target: Float) -> AnimationSpec<Float> = { tween() },
	onAnimationEnd: suspend (T) -> Unit,
): State<Float> {
	val animatedState = remember { mutableFloatStateOf(map(getValue())) }
	// Velocity carried over from an interrupted animation into the next one
	val velocityHolder = remember { Holder(0F) }
	LaunchedEffect(*keys, animatedState, velocityHolder) {
		var animationJob: Job = AppDefaults.canceledJob
		snapshotFlow { getValue() }
			.collect {
				animationJob.cancel()
				animationJob = launch {
					val target = map(it)

					val current = animatedState.floatValue
					if (current == target) return@launch

					val animation = TargetBasedAnimation(
						animationSpec = getAnimationSpec(target),
						typeConverter = Float.VectorConverter,
						initialValue = current,
						targetValue = target,
						initialVelocity = velocityHolder.value
					)
					val startFrameNanos = withFrameNanos { it }
					do {
						val playTime = withFrameNanos { it } - startFrameNanos

						val value = animation.getValueFromNanos(playTime)
						velocityHolder.value = animation.getVelocityFromNanos(playTime)
						animatedState.floatValue = value
					} while (value != target)
					// Skipped on an early return or when a newer value cancels this job.
					onAnimationEnd(it)
				}
			}
	}
	return animatedState
}
