/*
 * A restart lambda used when drawSpinner recomposes. It replays the captured arguments and sets
 * bit 1 in the changed flags to force the call. updateChangedFlags adjusts those flags, and the
 * suppressions allow calling it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.spinner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SpinnerRenderer(
    val progress: Float,
    val modifier: Modifier,
    val color: Long,
    val strokeWidth: Float,
    val backgroundColor: Long,
    val strokeCap: Int,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        drawSpinner(
            progress,
            modifier,
            color,
            strokeWidth,
            backgroundColor,
            strokeCap,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
