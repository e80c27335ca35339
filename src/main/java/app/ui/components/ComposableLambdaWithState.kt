/*
 * A Compose restart lambda that replays one of three popup-style composable calls, chosen by kind,
 * from a content callback, a state or modifier, an owner object and a second callback. invoke
 * sends every kind to render. render ignores the incoming changed value and passes the captured
 * flags, with the low bit set, through updateChangedFlags.
 */
package app.ui.components

import androidx.compose.foundation.lazy.layout.y0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import modifier.UiModifier
import popup.PopupOptions
import popup.Popups
import popup.PositionProvider

class ComposableLambdaWithState private constructor(
    private val kind: Int,
    private val content: Function0<Unit>,
    private val state: Any?,
    private val owner: Any?,
    private val callback: Function<*>,
    private val flags: Int,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes kind 1, storing the modifier as state and the item state as owner for the s_2.a call.
     */
    constructor(
        content: Function0<Unit>,
        modifier: UiModifier,
        itemState: y0_2,
        callback: Function2<*, *, *>,
        flags: Int,
        changedFlags: Int,
    ) : this(1, content, modifier, itemState, callback, flags, changedFlags)

    /**
     * Takes kind explicitly and stores the position provider as owner. render expects state to be
     * a UiModifier for kind 0 and a PopupOptions for kinds above 1.
     */
    constructor(
        positionProvider: PositionProvider,
        content: Function0<Unit>,
        state: Any?,
        callback: Function<*>,
        flags: Int,
        changedFlags: Int,
        kind: Int,
    ) : this(kind, content, state, positionProvider, callback, flags, changedFlags)

    fun render(composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 needs a Function1 callback, while the other two kinds need a Function2, and a
            // mismatch throws ClassCastException.
            0 -> MenuPopup(
                owner as PositionProvider,
                content,
                state as UiModifier,
                callback as Function1<*, *>,
                composer,
                updateChangedFlags(flags or 1),
                changedFlags
            )
            1 -> androidx.compose.foundation.lazy.layout.s_2.a(
                content,
                state as UiModifier,
                owner as y0_2,
                callback as Function2<*, *, *>,
                composer,
                updateChangedFlags(flags or 1),
                changedFlags
            )
            else -> Popups.ShowPopup(
                owner as PositionProvider,
                content,
                state as PopupOptions,
                callback as Function2<*, *, *>,
                composer,
                updateChangedFlags(flags or 1),
                changedFlags
            )
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> render(p1, p2)
            1 -> render(p1, p2)
            else -> render(p1, p2)
        }
    }
}
