package animation

import androidx.compose.animation.b_2
import kotlin.jvm.internal.Lambda
import specs.SpringSpecs

class TransitionSpecFactory(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
  companion object {
    @JvmField
    val instance: TransitionSpecFactory = TransitionSpecFactory(1)
  }

  /**
   * Each call builds new enter and exit specs. The shared instance keeps no state between calls.
   */
  override fun invoke(value: Any?): Any? {
    // A non-TransitionScope argument throws before any spec is built.
    value as TransitionScope
    val enter: EnterSpec = b_2.f(SpringSpecs.durationSpec(220, 90, null, 4), 2)
      .combine(b_2.h(SpringSpecs.durationSpec(220, 90, null, 4)))
    val exit: ExitSpec = b_2.g(SpringSpecs.durationSpec(90, 0, null, 6), 2)
    return TransitionPair(enter, exit)
  }
}
