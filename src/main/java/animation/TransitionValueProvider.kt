/*
 * Gives Compose the values for an animated content transition. Kind 0 looks up the initial and
 * target states of a segment in the scope's targetSizeMap. It returns the size animation spec
 * between those sizes. Other kinds prepare a content scope and place it at its apparent offset
 * with the current z-index. The source and holder fields take different types for each kind. They
 * are cast on each call.
 */
package animation

import androidx.compose.runtime.v3_2
import animationcore.AnimationSpec
import animationcore.SpringSpecs
import animationcore.TransitionSegment
import kotlin.Unit
import kotlin.jvm.functions.Function1
import layout.ContentEvent
import layout.ContentScope
import packing.PackedLongs
import units.ConnectionDetailsEvent
import units.PackedFloatValue

class TransitionValueProvider : Function1<Any?, Any?> {
    val kind: Int
    val source: Any
    val holder: Any

    constructor(kind: Int, source: Any, holder: Any) {
        this.kind = kind
        this.source = source
        this.holder = holder
    }

    override fun invoke(other: Any?): Any? {
        when (kind) {
            0 -> {
                other as TransitionSegment
                val states = source as ContentTransitionScope
                // A state with no size entry counts as packed 0L, so the size animates from or to
                // zero.
                val from = (states.targetSizeMap.get(other.initialState()) as v3_2?)?.let { (it.value as ConnectionDetailsEvent).packedValue } ?: 0L
                val to = (states.targetSizeMap.get(other.targetState()) as v3_2?)?.let { (it.value as ConnectionDetailsEvent).packedValue } ?: 0L
                // falls back to the default spec when no size transform is set or it yields none
                return ((holder as SizeModifierState).sizeTransform.value as SizeTransformSpec?)?.let { provider ->
                    provider.sizeAnimationSpec.invoke(ConnectionDetailsEvent(from), ConnectionDetailsEvent(to)) as AnimationSpec?
                } ?: SpringSpecs.spring(0f, null, 7)
            }
            else -> {
                other as ContentEvent
                val scope = source as ContentScope
                // The z-index is read when placement runs, not when this object is built.
                val zIndex = (holder as ZIndexHolder).zIndex.floatValue()
                val zero = PackedLongs.packOffset(0, 0)
                // Placement is prepared before placeAt is called.
                ContentEvent.preparePlacement(scope, other)
                // The apparent offset is added to a zero offset to form the position.
                scope.placeAt(PackedFloatValue.add(zero, scope.apparentOffset), zIndex, null)
                return Unit
            }
        }
    }
}
