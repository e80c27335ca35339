/*
 * Shows an icon whose drawable id comes from a lambda, animating between icons whenever that id
 * changes. The transition spec gets the old and new ids and defaults to the shared app transform.
 */
package ru.telvotia.esys.android.core.content.image

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.graphics.ColorProducer as v_2
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.image.Icon
import androidx.compose.animation.ContentTransform as q0_2
import androidx.compose.ui.Modifier as q_2

@Composable
public fun AnimatedIcon(
    getPainterId: () -> Int,
    tint: v_2,
    modifier: q_2,
    transform: AnimatedContentTransitionScope<Int>.() -> q0_2 = { AppDefaults.animatedContentTransform },
) {
    // The lambda is called during composition, so any state it reads causes recomposition and
    // becomes the new animation target.
    AnimatedContent(targetState = getPainterId.invoke(), modifier = modifier, transitionSpec = transform, label = "animated_content") { painterId ->
        Icon(painterId, tint)
    }
}
