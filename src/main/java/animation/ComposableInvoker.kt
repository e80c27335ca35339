/*
 * Holds the arguments for a row or column item call and runs it when invoked with an n_2 and a
 * number. kind 0 forwards to Components.RowItem and any other kind to Components.ColumnItem, with
 * the fields passed as they are except that group gets its lowest bit set first.
 */
package animation

import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.t_2
import components.Components
import kotlin.jvm.internal.Lambda
import app.errorcontext.Modifier

// kind 0 calls the row variant, other kinds the column variant.
class ComposableInvoker(
    @JvmField val rowScope: Any?,
    @JvmField val animateContentSize: Boolean,
    @JvmField val modifier: Modifier,
    @JvmField val targetState: ItemState,
    @JvmField val animationSpec: ItemStyle,
    @JvmField val label: String,
    @JvmField val content: Function3<*, *, *, *>,
    @JvmField val group: Int,
    @JvmField val hidden: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun render(composer: n_2, changed: Int) {
        // rowScope must be a b2_2 when kind is 0 and an f0_2 for any other kind, or the cast
        // throws ClassCastException; group 6 becomes 7 before t_2.s.
        val s = group or 1
        when (kind) {
            0 -> Components.RowItem(
                rowScope as b2_2,
                animateContentSize,
                modifier,
                targetState,
                animationSpec,
                label,
                content,
                composer,
                t_2.s(s),
                hidden,
            )

            else -> Components.ColumnItem(
                rowScope as f0_2,
                animateContentSize,
                modifier,
                targetState,
                animationSpec,
                label,
                content,
                composer,
                t_2.s(s),
                hidden,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as n_2, (p2 as Number).toInt())
        return Unit
    }
}
