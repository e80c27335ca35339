/*
 * Drives a shared pulsing value for shimmer placeholders. runShimmer and stopShimmer raise and
 * lower a counter of active users, and the animation runs only while that counter is positive.
 * Content must be placed in the composition, where it runs a loop that moves shimmer between 1 and
 * 0.5.
 */
package ru.telvotia.esys.android.common.shimmer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.isActive

class ShimmerProvider {
    private val counter = AtomicInteger()

    private val shimmerActive = mutableStateOf(false)

    val shimmer = Animatable(initialValue = 1f, typeConverter = Float.VectorConverter, visibilityThreshold = 0f)

    private var reverse = false

    fun runShimmer() {
        counter.addAndGet(1).let { shimmerActive.value = it > 0 }
    }

    fun stopShimmer() {
        counter.addAndGet(-1).let { shimmerActive.value = it > 0 }
    }

    @Composable
    fun Content() {
        if (shimmerActive.value) {
            // Keyed on Unit, so the loop starts once each time the block enters composition and is
            // cancelled when shimmerActive turns false.
            LaunchedEffect(Unit) {
                while (isActive) {
                    // Анимация от 0.5 до 1 в течение 800 миллисекунд
                    val targetValue = if (reverse) 1f else 0.5f
                    shimmer.animateTo(
                        targetValue = targetValue,
                        animationSpec = tween(
                            durationMillis = 800,
                        )
                    )
                    // After reaching 0.5 the next target is 1, and after reaching 1 it is 0.5
                    // again, so the value keeps bouncing.
                    reverse = shimmer.value == 0.5f
                }
            }
        }
    }
}
