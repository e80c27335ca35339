/*
 * Reads a Compose State and applies its value. Kind 0 sets the layer alpha. Any other kind passes
 * an Offset to a function held in the state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.runtime.State as v3_2
import androidx.compose.ui.geometry.Offset as OffsetValue
import androidx.compose.ui.graphics.GraphicsLayerScope as ActionSink
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ValueApplier(val source: v3_2<*>, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(other: Any?): Any? {
        when (kind) {
            0 -> {
                // Any numeric state works, because it is read as Number.
                val value = (source.value as Number).toFloat()
                (other as ActionSink).alpha = value
                return Unit
            }
            else -> {
                // The offset is unpacked and rewrapped before the state's function gets it.
                val offset = (other as OffsetValue).packedValue
                (source.value as Function1<Any?, Any?>).invoke(OffsetValue(offset))
                return Unit
            }
        }
    }
}
