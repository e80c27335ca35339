package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import c2.f_2
import app.dispatch.h1_2
import x0.q_2
import events2.j_2
import events2.k_2

/**
 * The incoming modifier argument is ignored. The result is a new chain with the indication and
 * click handling.
 */
class b_2 constructor(
    val indication: h1_2,
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: f_2?,
    val onClick: () -> Unit
) : Function3<q_2, Composer, Int, q_2> {
    public override fun invoke(modifier: q_2, composer: Composer, changed: Int): q_2 {
        val composerImpl = composer as r_2
        composerImpl.Z(-1525724089)
        // The interaction source is created once and then reused across recompositions.
        var remembered = composerImpl.N()
        if (remembered === m_2.a) {
            remembered = k_2()
            composerImpl.j0(remembered)
        }
        val interactionSource = remembered as j_2
        // d_2.a and ClickableElement receive the same interaction source, so they share its
        // interactions.
        val result = d_2.a(interactionSource, indication).j(
            ClickableElement(
                interactionSource, null, enabled,
                onClickLabel, role, onClick
            )
        )
        composerImpl.q(false)
        return result
    }

}
