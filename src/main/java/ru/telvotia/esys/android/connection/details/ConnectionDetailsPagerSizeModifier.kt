/*
 * Returns a modifier sized from the current page's stored value while the pager is at rest,
 * reading pagerSize by pagerState.e(). During a scroll, for a missing entry, or for a value that
 * is not above zero, it returns x0.n_2.b instead of thisComposed.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.foundation.layout.f2_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.r_2
import b0.n0_2
import kotlin.jvm.functions.Function3
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.core.utils.UtilsKt
import x0.q_2

class ConnectionDetailsPagerSizeModifier(
    private val pagerState: n0_2,
    private val pagerSize: Map<Int, k1_2>,
) : Function3<q_2, n_2, Int, q_2> {
    override fun invoke(
        thisComposed: q_2,
        composer: n_2,
        baseline: Int
    ): q_2 {
        val composerImpl = composer as r_2
        composerImpl.Z(1382770346)
        var result: q_2?
        if (!pagerState.isScrollInProgress) {
            val sizePx = pagerSize[pagerState.e()]
            if (sizePx == null) {
                result = null
            } else {
                composerImpl.Z(-1643122304)
                val sizeState = sizePx as e3_2
                // With h() = 720, f2_2.a gets the AppDimens D128dp value plus toDp(720).
                result = if (sizeState.h() > 0) {
                    val sizeDp = UtilsKt.toDp(sizeState.h(), composerImpl, 0)
                    f2_2.a(thisComposed, AppDimens.INSTANCE.getD128dp_D9Ej5fM() + sizeDp)
                } else {
                    x0.n_2.b
                }
                composerImpl.q(false)
            }
            if (result == null) {
                result = x0.n_2.b
            }
        } else {
            result = x0.n_2.b
        }
        // Closes Z(1382770346) on every path; the inner Z(-1643122304) is opened and closed above
        // only when an entry exists.
        composerImpl.q(false)
        return result
    }

}
