/*
 * A zero-argument function whose result depends on kind: kind 0 runs the stored callback only when
 * state is true and returns Unit, while any other kind returns true when state is set or the
 * pull-refresh position is above 0.5.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import androidx.compose.material.pullrefresh.PullRefreshState as AnchorState
import kotlin.jvm.internal.Lambda

class BooleanLambda(
    private val kind: Int,
    private val onChange: Any?,
    private val state: Boolean,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                if (state) {
                    (onChange as Function0<*>).invoke()
                }
                Unit
            }
            else -> state || (onChange as AnchorState).position > 0.5f
        }
    }
}
