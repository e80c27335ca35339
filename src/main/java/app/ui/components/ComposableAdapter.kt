/*
 * Holds the arguments of one composable call so the call can be rerun as a Compose restart lambda
 * that takes a Composer and a changed value. invoke sends both kinds to render, and both of
 * render's branches make the same k_2.d call with the same captured arguments.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import modifier.UiModifier

class ComposableAdapter(
    private val state: ContextMenuState,
    private val content: Function0<Unit>,
    private val style: UiModifier,
    private val onChange: Function1<*, *>,
    private val flags: Int,
    private val changedFlags: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is not used; instead the captured flags are sent with the lowest
     * bit set through updateChangedFlags, and changedFlags is passed as given.
     */
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> kotlin.jvm.internal.k_2.d(
                state,
                content,
                style,
                onChange,
                composer,
                updateChangedFlags(flags or 1),
                changedFlags
            )
            else -> kotlin.jvm.internal.k_2.d(
                state,
                content,
                style,
                onChange,
                composer,
                updateChangedFlags(flags or 1),
                changedFlags
            )
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> render(p1, p2)
            else -> render(p1, p2)
        }
    }
}
