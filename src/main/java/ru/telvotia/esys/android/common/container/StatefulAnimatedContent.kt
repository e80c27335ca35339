/*
 * Animates between values by running them through a Compose Transition, so each content slot gets
 * the state it was created for rather than a live value. The first overload builds its own
 * transition from the current result of getValue. The second derives a child transition from a
 * caller-owned parent, mapping each parent state through transform and wrapping the result in
 * StableHolder. The child then moves in step with the parent. Both overloads default to
 * AppDefaults' content transform and key content by the state itself.
 */
package ru.telvotia.esys.android.common.container

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.ExperimentalTransitionApi
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.createChildTransition
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.holder.StableHolder

/**
 * Provides single value to content and doesn't change it until transition is finished
 */
@Composable
fun <T> StatefulAnimatedContent(
    getValue: () -> T,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<T>.() -> ContentTransform = { AppDefaults.animatedContentTransform },
    contentAlignment: Alignment = Alignment.TopStart,
    contentKey: (targetState: T) -> Any? = { it },
    content: @Composable (targetState: T) -> Unit
) = updateTransition(
    targetState = getValue(),
    label = "animated_content"
).AnimatedContent(
    modifier = modifier,
    transitionSpec = transitionSpec,
    contentAlignment = contentAlignment,
    contentKey = contentKey
) { content(it) }

/**
 * Provides value to content and doesn't change it until transition is finished
 */
@OptIn(ExperimentalTransitionApi::class)
@Composable
fun <T, R> StatefulAnimatedContent(
    transition: Transition<T>,
    transform: (T) -> R,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<StableHolder<R>>.() -> ContentTransform = { AppDefaults.animatedContentTransform },
    contentAlignment: Alignment = Alignment.TopStart,
    contentKey: (targetState: StableHolder<R>) -> Any? = { it },
    content: @Composable (targetState: StableHolder<R>) -> Unit
) {
    // Child transition over the transformed parent states, wrapped for stability
    val childTransition = transition.createChildTransition { StableHolder(transform(it)) }
    // The default contentKey returns the holder itself, so whether two mapped states reuse one
    // slot or animate as a swap depends on how StableHolder instances compare.
    childTransition.AnimatedContent(
        modifier = modifier,
        transitionSpec = transitionSpec,
        contentAlignment = contentAlignment,
        contentKey = contentKey
    ) { content(it) }
}
