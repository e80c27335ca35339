/*
 * A no-argument function object whose result is chosen by index: a material Colors palette, black,
 * a zero Dp, the default TextStyle, default Shapes, or false for any other index. The companion
 * holds one shared instance per index from 0 to 5, so callers pass these objects instead of
 * creating new lambdas. The file-level suppressions allow references to members not normally
 * visible here, such as LocalColors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.spinner

import androidx.compose.material.Colors as SpinnerColors
import androidx.compose.material.LocalColors
import androidx.compose.material.Shapes as SpinnerMetrics
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle as SpinnerStyle
import androidx.compose.ui.unit.Dp as UnitValue

class SpinnerActionLambda(
    val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> {
            LocalColors
            val primary = Color(4284612846L)
            val primaryVariant = Color(4281794739L)
            val secondary = Color(4278442694L)
            val secondaryVariant = Color(4278290310L)
            val white = Color.White
            val error = Color(4289724448L)
            val black = Color.Black
            // Given the Colors parameter order, background, surface, onPrimary and onError are
            // white. onSecondary, onBackground and onSurface are black. The final true marks the
            // palette as light.
            SpinnerColors(
                primary,
                primaryVariant,
                secondary,
                secondaryVariant,
                white,
                white,
                error,
                white,
                black,
                black,
                black,
                white,
                true,
            )
        }

        1 -> {
            val black = Color.Black
            black
        }

        // Dp wraps a float, so this yields 0.dp as a fresh value on each call.
        2 -> UnitValue(0f)
        3 -> SpinnerStyle.Default
        4 -> SpinnerMetrics()
        else -> false
    }

    companion object {
        @JvmField
        val COLORS = SpinnerActionLambda(0)

        @JvmField
        val CONTENT_COLOR = SpinnerActionLambda(1)

        @JvmField
        val ZERO_UNIT = SpinnerActionLambda(2)

        @JvmField
        val STYLE = SpinnerActionLambda(3)

        @JvmField
        val METRICS = SpinnerActionLambda(4)

        /**
         * Index 5 has no branch and falls to else, so invoking DISABLED returns false.
         */
        @JvmField
        val DISABLED = SpinnerActionLambda(5)
    }
}
