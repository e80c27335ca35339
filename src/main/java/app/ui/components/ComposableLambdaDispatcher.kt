/*
 * A Compose restart lambda that replays one of seven composable calls, chosen by kind, from three
 * captured arguments and two integers. Each constructor fixes where its arguments land. Two of
 * them set kind 1 or 2 and reorder their parameters into first, second and third, while the third
 * takes kind explicitly. invoke sends every kind to render, which ignores the incoming changed
 * value.
 */
package app.ui.components

import androidx.compose.foundation.lazy.layout.n0_2
import androidx.compose.foundation.lazy.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.x_2
import common.Shared
import kotlin.jvm.internal.Lambda
import layout.SubLayoutState
import layout.SubLayouts
import modifier.UiModifier
import navigation.NavOwners
import navstate.BackStackEntry
import saveable.StateHolder

class ComposableLambdaDispatcher private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val index: Int,
    private val third: Any?,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * For kind 1, index stays a real index argument, and changedFlags is the value that gets the
     * low bit and goes through updateChangedFlags.
     */
    constructor(provider: n0_2, second: Any?, index: Int, third: Any?, changedFlags: Int) :
        this(1, provider, second, index, third, changedFlags)

    /**
     * For kind 2, layoutInfo is stored as second and content as third, and index again stays an
     * argument.
     */
    constructor(first: Any?, index: Int, layoutInfo: v0_2, content: Function2<*, *, *>, changedFlags: Int) :
        this(2, first, layoutInfo, index, content, changedFlags)

    /**
     * The caller must match kind to the argument types, because render's casts throw
     * ClassCastException on a mismatch.
     */
    constructor(first: Any?, second: Any?, third: Function<*>, index: Int, changedFlags: Int, kind: Int) :
        this(kind, first, second, index, third, changedFlags)

    // Each kind forwards the captured arguments to a different composable.
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            // For kinds other than 1 and 2, index carries the first flag word, sent with its low
            // bit set, and changedFlags is passed unchanged.
            0 -> ScreenHost(
                first as MenuStyle,
                second as UiModifier,
                third as Function3<*, *, *, *>,
                composer,
                updateChangedFlags(index or 1),
                changedFlags
            )
            1 -> androidx.compose.foundation.lazy.layout.s_2.d(
                first as n0_2,
                second,
                index,
                third,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            2 -> androidx.compose.foundation.lazy.layout.s_2.b(
                first,
                index,
                second as v0_2,
                third as Function2<*, *, *>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            3 -> SubLayouts.SubLayout(
                first as SubLayoutState,
                second as UiModifier,
                third as Function2<*, *, *>,
                composer,
                updateChangedFlags(index or 1),
                changedFlags
            )
            4 -> androidx.compose.ui.viewinterop.a_2.a(
                first as Function1<*, *>,
                second as UiModifier,
                third as Function1<*, *>,
                composer,
                updateChangedFlags(index or 1),
                changedFlags
            )
            // Kind 5 sends index or 1 straight to ProvideOwners without updateChangedFlags, unlike
            // the other branches.
            5 -> NavOwners.ProvideOwners(
                first as BackStackEntry,
                second as StateHolder,
                third as Function2<*, *, *>,
                composer,
                index or 1,
                changedFlags
            )
            else -> Shared.LifecycleEffect(
                first,
                second as x_2,
                third as Function1<*, *>,
                composer,
                updateChangedFlags(index or 1),
                changedFlags
            )
        }
    }

    /**
     * Every branch makes the same render call, so behavior differs only inside render's kind
     * switch.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> render(p1, p2)
            1 -> render(p1, p2)
            2 -> render(p1, p2)
            3 -> render(p1, p2)
            4 -> render(p1, p2)
            5 -> render(p1, p2)
            else -> render(p1, p2)
        }
    }
}
