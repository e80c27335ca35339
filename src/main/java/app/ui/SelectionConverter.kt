/*
 * Converts between an Offset and an AnimationVector2D, with the direction picked by kind. Kind 0
 * turns an Offset into a vector and kind 1 turns a vector back into an Offset. Any other kind only
 * casts the value to TextLayoutResult and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.core.AnimationVector2D as Vector2
import androidx.compose.ui.geometry.Offset as Position
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.text.TextLayoutResult as LayoutResult
import kotlin.Unit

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

                // An unspecified Offset becomes a vector of two NaNs. A specified one such as
                // Offset(3f, 5f) becomes vector (3, 5), and kind 1 maps that vector back to
                // Offset(3f, 5f).
                if (Position(offset).isSpecified) {
                    val start = Position(offset).x

                    val end = Position(offset).y

                    Vector2(start, end)
                } else Vector2(Float.NaN, Float.NaN)
            }
            1 -> {
                val u = value as Vector2
                Position(u.v1, u.v2)
            }
            else -> {
                value as LayoutResult
                Unit
            }
        }
    }
}
