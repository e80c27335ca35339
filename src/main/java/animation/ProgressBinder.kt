/*
 * Applies layer effects from a source object. Kind 0 sets the layer clip from a boolean function.
 * Kind 1 moves and scales a pull-refresh indicator from its PullRefreshState. Any other kind does
 * not touch a layer: it tests a Glance modifier element and returns a Boolean. The enabled flag
 * means something different for each kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import android.os.Build
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.graphics.GraphicsLayerScope as ActionEvent
import androidx.compose.ui.graphics.GraphicsLayerScope as ActionSink
import androidx.glance.BackgroundModifier.Image as ErrorCase
import androidx.glance.GlanceModifier.Element as ErrorType
import androidx.glance.action.ActionModifier as ErrorVariant
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ProgressBinder : Function1<Any?, Any?> {
    val kind: Int
    val enabled: Boolean
    val source: Any

    /**
     * Fixes kind 1, so source must be a PullRefreshState.
     */
    constructor(source: PullRefreshState, enabled: Boolean) {
        kind = 1
        this.enabled = enabled
        this.source = source
    }

    constructor(kind: Int, source: Any, enabled: Boolean) {
        this.kind = kind
        this.enabled = enabled
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    fun bindTo(other: ActionEvent) {
        when (kind) {
            0 -> {
                // Clips only while disabled and the function returns true.
                val active = !enabled && (source as Function0<Boolean>)()
                (other as ActionSink).clip = active
            }
            else -> {
                val bar = source as PullRefreshState
                val total = bar.position
                val sink = other as ActionSink
                // Offsets the layer up by its own height. With height 40 it sits at -40 when
                // position is 0 and reaches 0 at position 40.
                sink.translationY = total - sink.size.height
                // When disabled or refreshing, the scale is left as last set.
                if (!enabled || bar.refreshing) return
                // Position 30 over threshold 60 eases 0.5. The clamp keeps any pull past the
                // threshold at full size.
                val fraction = LinearOutSlowInEasing.transform(bar.position / bar.threshold).coerceIn(0f, 1f)
                sink.scaleX = fraction
                sink.scaleY = fraction
            }
        }
    }

    override fun invoke(other: Any?): Any? {
        return when (kind) {
            0 -> {
                bindTo(other as ActionEvent)
                Unit
            }
            1 -> {
                bindTo(other as ActionEvent)
                Unit
            }
            else -> {
                val error = other as ErrorType
                // Image backgrounds and action modifiers always match. Any other element matches
                // only when enabled on SDK 30 or lower.
                error is ErrorCase || (enabled && Build.VERSION.SDK_INT <= 30) || error is ErrorVariant
            }
        }
    }
}
