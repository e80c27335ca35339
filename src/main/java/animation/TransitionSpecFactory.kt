/*
 * Builds the content transform for an animated-content switch. The incoming content fades in and
 * scales up from 0.92 over 220 ms after a 90 ms delay, while the outgoing content fades out over
 * 90 ms, so it is gone just as the entry starts.
 */
package animation

import androidx.compose.animation.AnimatedContentTransitionScope as TransitionScope
import androidx.compose.animation.ContentTransform as TransitionPair
import androidx.compose.animation.EnterTransition as EnterSpec
import androidx.compose.animation.ExitTransition as ExitSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import kotlin.jvm.internal.Lambda

class TransitionSpecFactory(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
  companion object {
    @JvmField
    val instance: TransitionSpecFactory = TransitionSpecFactory(1)
  }

  override fun invoke(value: Any?): Any? {
    value as TransitionScope<*>
    val enter: EnterSpec = fadeIn(tween(220, 90))
      .plus(scaleIn(tween(220, 90), 0.92f))
    val exit: ExitSpec = fadeOut(tween(90))
    return TransitionPair(enter, exit)
  }
}
