/*
 * Packs the arguments of one of three composable calls into a single two-argument function object
 * that can be run later. Each constructor stores its arguments in the shared untyped fields and
 * fixes kind: 0 for Components.SelectableItem, 1 for k_2.e and 2 for Controls.Control. When
 * invoked with an n_2 and a number, render casts the fields back to the types that constructor
 * took and passes them, in the same order, to the matching callee.
 */
package animation

import androidx.compose.runtime.n_2
import androidx.compose.runtime.t_2
import components.Components
import controls.ControlColors
import controls.ControlState
import controls.Controls
import kotlin.jvm.internal.Lambda
import app.errorcontext.Modifier

// One class for several composable calls; kind selects which one runs.
class ComposableCallWrapper : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors and never changed, so the casts in render match the types that
     * constructor stored.
     */
    @JvmField val kind: Int
    /**
     * A String for kinds 0 and 2, a Function1 for kind 1.
     */
    @JvmField val label: Any?
    @JvmField val animateContentSize: Boolean
    /**
     * An ItemState for kind 0, a ControlState for kind 1, a ControlColors for kind 2.
     */
    @JvmField val targetState: Any?
    @JvmField val modifier: Modifier
    /**
     * A Function3 for kinds 0 and 2, a Function2 for kind 1.
     */
    @JvmField val content: Function<*>
    /**
     * An ItemStyle for kind 0, a Function0 for kinds 1 and 2.
     */
    @JvmField val animationSpec: Any?
    @JvmField val group: Int
    /**
     * Passed unchanged as the last argument of every callee.
     */
    @JvmField val hidden: Int

    constructor(
        label: String,
        animateContentSize: Boolean,
        targetState: ControlColors,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        animationSpec: Function0<*>,
        group: Int,
        hidden: Int,
    ) : super(2) {
        this.kind = 2
        this.label = label
        this.animateContentSize = animateContentSize
        this.targetState = targetState
        this.modifier = modifier
        this.content = content
        this.animationSpec = animationSpec
        this.group = group
        this.hidden = hidden
    }

    constructor(
        targetState: ControlState,
        animationSpec: Function0<*>,
        label: Function1<*, *>,
        modifier: Modifier,
        animateContentSize: Boolean,
        content: Function2<*, *, *>,
        group: Int,
        hidden: Int,
    ) : super(2) {
        this.kind = 1
        this.targetState = targetState
        this.animationSpec = animationSpec
        this.label = label
        this.modifier = modifier
        this.animateContentSize = animateContentSize
        this.content = content
        this.group = group
        this.hidden = hidden
    }

    constructor(
        animateContentSize: Boolean,
        modifier: Modifier,
        targetState: ItemState,
        animationSpec: ItemStyle,
        label: String,
        content: Function3<*, *, *, *>,
        group: Int,
        hidden: Int,
    ) : super(2) {
        this.kind = 0
        this.animateContentSize = animateContentSize
        this.modifier = modifier
        this.targetState = targetState
        this.animationSpec = animationSpec
        this.label = label
        this.content = content
        this.group = group
        this.hidden = hidden
    }

    fun render(composer: n_2, changed: Int) {
        // Sets the lowest bit of group before it goes to t_2.s: group 6 becomes 7, and group 7
        // stays 7.
        val s = group or 1
        when (kind) {
            0 -> Components.SelectableItem(
                animateContentSize,
                modifier,
                targetState as ItemState,
                animationSpec as ItemStyle,
                label as String,
                content as Function3<*, *, *, *>,
                composer,
                t_2.s(s),
                hidden,
            )

            1 -> kotlin.jvm.internal.k_2.e(
                targetState as ControlState,
                animationSpec as Function0<*>,
                label as Function1<*, *>,
                modifier,
                animateContentSize,
                content as Function2<*, *, *>,
                composer,
                t_2.s(s),
                hidden,
            )

            else -> Controls.Control(
                label as String,
                animateContentSize,
                targetState as ControlColors,
                modifier,
                content as Function3<*, *, *, *>,
                animationSpec as Function0<*>,
                composer,
                t_2.s(s),
                hidden,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be an n_2 and p2 a Number, or the casts throw ClassCastException; the result is
        // always Unit.
        render(p1 as n_2, (p2 as Number).toInt())
        return Unit
    }
}
