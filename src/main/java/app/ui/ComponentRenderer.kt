/*
 * Holds every argument of one SelectionHandle call, so the composer can run that call again later
 * as a (Composer, Int) lambda.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import selectionui.SelectionHandles
import textstyle.ResolvedDirection
import app.errorcontext.Modifier

class ComponentRenderer (
    private val state: HandlePositionProvider,
    private val enabled: Boolean,
    private val textStyle: ResolvedDirection,
    private val readOnly: Boolean,
    private val color: Long,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags come from construction time: changedFlags with its lowest bit set goes through
     * t_2.s, and defaultFlags passes as stored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SelectionHandles.SelectionHandle(
            state,
            enabled,
            textStyle,
            readOnly,
            color,
            modifier,
            composer,
            t_2.s(changedFlags or 1),
            defaultFlags
        )
    }
}
