/*
 * A single-argument function object with three behaviours chosen by kind. Kind 0 places a
 * Placeable shifted up by amount pixels. Kind 1 inserts a collection into a list at index amount.
 * Any other kind requests focus in direction amount and stores the outcome in a shared reference.
 * The secondary constructor always uses kind 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ui.spinner

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class SpinnerCallback(
    val amount: Int,
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any {

    constructor(index: Int, collection: Collection<*>) : this(index, 1, collection)

    override fun invoke(value: Any?): Any {
        val kind = this.kind
        val amount = this.amount
        val target = this.target
        return when (kind) {
            0 -> {
                // Used by SpinnerLayout: placing at y = -amount pulls the content up by the
                // padding that was added during measuring.
                with(value as Placeable.PlacementScope) {
                    (target as Placeable).place(0, -amount)
                }
                Unit
            }

            // Returns the Boolean from addAll, which is true when the list changed.
            1 -> (value as MutableList<Any?>).addAll(amount, target as Collection<Any?>)

            else -> {
                val node = value as FocusTargetNode
                val result = target as Ref.ObjectRef<Boolean?>
                val focused = node.requestFocus(FocusDirection(amount))
                // The ref lets the caller read the result after the lambda runs. A null outcome
                // stays null there but becomes false as the return value.
                result.element = focused
                focused ?: false
            }
        }
    }
}
