/*
 * Derives a new q_2 from the one passed in by adding the e and f values of two l0_2.c results,
 * both measured with the b_2 read via y1_2.f, and passing that sum to e_2.z.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.r_2
import kotlin.jvm.functions.Function3
import q2.b_2
import x0.q_2
import x1.y1_2

object ConnectionDetailsBottomInsetModifier : Function3<q_2, n_2, Int, q_2> {
    override fun invoke(
        composed: q_2, composer: n_2, baseline: Int
    ): q_2 {
        // Any composer that is not an r_2 fails here with a ClassCastException.
        val composerImpl = composer as r_2
        composerImpl.Z(-1176660704)
        val insets = l0_2.c(composerImpl)
        val extInsets = l0_2.c(composerImpl)
        val density = composerImpl.l(y1_2.f) as b_2
        val insetsTop = insets.f.d(density)

        // Top padding is the sum of both inset tops, converted to dp
        val result = e_2.z(composed, 0.0f, density.M(extInsets.e.d(density) + insetsTop), 0.0f, 0.0f, 13)
        composerImpl.q(false)
        return result
    }
}
