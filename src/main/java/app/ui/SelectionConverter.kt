package app.ui

import animation.Vector2
import geometry.Position
import geometryutil.isPositionSpecified
import geometryutil.packPosition
import textlayout.LayoutResult
import kotlin.Unit

/**
 * Behaviour is picked by kind; any kind other than 0 or 1 falls to the no-op branch.
 */
class SelectionConverter(private val kind: Int): (Any?) -> Any? {
    companion object {
        val OFFSET_TO_RANGE = SelectionConverter(0)

        val RANGE_TO_OFFSET = SelectionConverter(1)

        val NO_OP_CONVERTER = SelectionConverter(2)
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val offset = (value as Position).packedValue

                // An unspecified position maps to the shared unspecified vector instead of its raw
                // packed parts.
                if (isPositionSpecified(offset)) {
                    val start = Position.xOf(offset)

                    val end = Position.yOf(offset)

                    Vector2(start, end)
                } else SelectionDefaults.unspecifiedVector
            }
            // Reverses kind 0 for specified positions by packing x and y back into one value.
            1 -> {
                val u = value as Vector2
                Position(packPosition(u.x, u.y))
            }
            else -> {
                // A non-LayoutResult argument still fails this cast before Unit is returned.
                value as LayoutResult
                Unit
            }
        }
    }
}
