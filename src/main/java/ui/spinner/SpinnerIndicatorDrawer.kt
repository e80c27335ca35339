/*
 * A recomposition restart lambda that captures the arguments of one of two indicator composables.
 * The public constructor used decides which one: value first gives kind 1 and calls progressBar;
 * modifier first gives kind 0 and calls spinnerIndicator. Invoking the lambda calls that
 * composable again with the captured arguments. The suppressions allow calling updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.spinner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SpinnerIndicatorDrawer private constructor(
    val kind: Int,
    val value: Float,
    val modifier: Modifier,
    val color: Long,
    val backgroundColor: Long,
    val strokeCap: Int,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    constructor(
        value: Float,
        modifier: Modifier,
        color: Long,
        backgroundColor: Long,
        strokeCap: Int,
        changed: Int,
        defaults: Int,
    ) : this(1, value, modifier, color, backgroundColor, strokeCap, changed, defaults)

    constructor(
        modifier: Modifier,
        color: Long,
        value: Float,
        backgroundColor: Long,
        strokeCap: Int,
        changed: Int,
        defaults: Int,
    ) : this(0, value, modifier, color, backgroundColor, strokeCap, changed, defaults)

    fun draw(composer: Composer, force: Int) {
        val changed = this.changed
        when (kind) {
            0 -> {
                // Setting bit 1 in the changed flags forces the recomposition; updateChangedFlags
                // then normalizes the flags before they are passed on.
                spinnerIndicator(value, strokeCap, updateChangedFlags(changed or 1), defaults, color, backgroundColor, composer, modifier)
            }

            else -> {
                progressBar(value, strokeCap, updateChangedFlags(changed or 1), defaults, color, backgroundColor, composer, modifier)
            }
        }
    }

    /**
     * Both branches call draw, which ignores force and uses only the captured changed and defaults
     * values.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0 -> draw(composer, force)
            else -> draw(composer, force)
        }
    }
}
