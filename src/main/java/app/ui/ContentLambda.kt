/*
 * Packs the arguments of either a SelectionHandleIcon call or a SelectionHandleLayout call into
 * one (Composer, Int) lambda. The field kind records which call it is. Each secondary constructor
 * fixes kind and fills content and action to match.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import selectionui.SelectionHandles
import textstyle.ResolvedDirection
import app.errorcontext.Modifier
import kotlin.Unit

/**
 * content and action are typed Any?, so the casts in render hold only because the private
 * constructor is reached solely through the two constructors that set kind with those types.
 */
class ContentLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val flags: Int,
    private val content : Any?,
    private val action : Any?,
) : (Composer, Int) -> Unit {
    constructor(modifier: Modifier, provider: () -> Boolean, enabled: Boolean, flags: Int) :
        this(0, enabled, flags, modifier, provider)

    constructor(enabled: Boolean, direction: ResolvedDirection, state: HandleState, flags: Int) :
        this(1, enabled, flags, direction, state)

    /**
     * In both branches, flags gets its lowest bit set before it passes through t_2.s.
     */
    fun render(composer: Composer, changed: Int) {
        if (kind == 0) {
            SelectionHandles.SelectionHandleIcon(
                content as Modifier,
                action as () -> Boolean,
                enabled,
                composer,
                t_2.s(flags or 1))
        } else {
            SelectionHandles.SelectionHandleLayout(
                enabled,
                content as ResolvedDirection,
                action as HandleState,
                composer,
                t_2.s(flags or 1))
        }
    }

    override fun invoke(composer: Composer, changed: Int) = render(composer, changed)
}
