/*
 * Builds a clickable modifier as a composable function of a modifier, a composer and change flags.
 * Inside one replace group it remembers a single interaction source, then chains an indication and
 * a ClickableElement that both use that source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as m_2
import androidx.compose.runtime.ComposerImpl as r_2
import androidx.compose.ui.semantics.Role as f_2
import androidx.compose.foundation.Indication as h1_2
import androidx.compose.ui.Modifier as q_2
import androidx.compose.foundation.interaction.MutableInteractionSource as j_2
import androidx.compose.foundation.interaction.MutableInteractionSource as k_2

class b_2 constructor(
    val indication: h1_2,
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: f_2?,
    val onClick: () -> Unit
) : Function3<q_2, Composer, Int, q_2> {
    public override fun invoke(modifier: q_2, composer: Composer, changed: Int): q_2 {
        val composerImpl = composer as r_2
        // This start must be matched by endReplaceGroup before returning, so the remembered slot
        // below stays inside this group.
        composerImpl.startReplaceGroup(-1525724089)
        // The interaction source is created once and then reused across recompositions.
        var remembered = composerImpl.rememberedValue()
        if (remembered === m_2.Empty) {
            remembered = k_2()
            composerImpl.updateRememberedValue(remembered)
        }
        // The same source goes to both the indication and the clickable element, so the element's
        // interactions reach the indication.
        val interactionSource = remembered as j_2
        val result = q_2.indication(interactionSource, indication).then(
            ClickableElement(
                interactionSource, null, enabled,
                onClickLabel, role, onClick
            )
        )
        composerImpl.endReplaceGroup()
        return result
    }

}
