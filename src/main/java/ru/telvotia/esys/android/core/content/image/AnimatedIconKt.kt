package ru.telvotia.esys.android.core.content.image

import androidx.compose.runtime.Composable
import e1.v_2
import hf.i0_2
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.image.Icon
import animation.q0_2
import x0.q_2

@Composable
public fun AnimatedIcon(
    getPainterId: () -> Int,
    tint: v_2,
    modifier: q_2,
    transform: t.v_2<Int>.() -> q0_2 = { AppDefaults.animatedContentTransform },
) {
    // The painter id becomes the target state, so a new id swaps the icon through transform.
    i0_2.a(targetState = getPainterId.invoke(), modifier = modifier, transitionSpec = transform, label = "animated_content") { painterId ->
        Icon(painterId, tint)
    }
}
