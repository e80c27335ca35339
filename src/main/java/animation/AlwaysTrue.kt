/*
 * Provides one shared no-argument function object whose every call returns true.
 */
package animation

import kotlin.jvm.functions.Function0

object AlwaysTrue : Function0<Boolean> {
  override fun invoke(): Boolean {
    return true
  }
}
