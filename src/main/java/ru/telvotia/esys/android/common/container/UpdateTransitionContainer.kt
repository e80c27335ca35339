package ru.telvotia.esys.android.common.container

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/**
 * Контейнер с контентной областью, получающей [Transition], целевым значением которого является
 * [State.value] из [state].
 *
 * Пример:
 * ```
 * UpdateTransitionContainer(state = transitionAnimation) { transition ->
 *     // Анимации запускаются при каждом изменении значения в [transitionAnimation]
 *
 *     val alpha by transition.animateFloat { value -> if (value) 1f else 0f }
 *     val size by transition.animateDp { value -> if (value) 16.dp else 8.dp }
 *
 *     ...
 * }
 * ```
 */
@Composable
public fun <T> UpdateTransitionContainer(
    state: State<T>,
    label: String? = null,
    content: @Composable() (Transition<T>) -> Unit,
): Unit = content(updateTransition(state.value, label))

/**
 * Контейнер с контентной областью, получающей [Transition], целевым значением которого является
 * [State.value] из [state].
 *
 * Дополнительно состояние для [content] создается функцией [stateFactory] и запоминается
 * для каждого [Transition].
 *
 * Пример:
 * ```
 * UpdateTransitionContainer(
 *     state = transitionAnimation,
 *     stateFactory = { transition ->
 *         // [transition] - следит за значением в [transitionAnimation]
 *
 *         remember {
 *              FabExtendedState(
 *                  transitionState = transition,
 *              )
 *         }
 *     }
 * ) { fabState ->
 *     // Анимации запускаются при каждом изменении значения в [transitionAnimation]
 *
 *     val alpha by fabState.alphaAnimation
 *     val width by fabState.maxWidth
 *
 *     ...
 * }
 * ```
 */
@Composable
public fun <T, R> UpdateTransitionContainer(
    state: State<T>,
    label: String? = null,
    stateFactory: @Composable() (Transition<T>) -> R,
    content: @Composable() (R) -> Unit,
) {
    // updateTransition keeps one Transition at this call site and animates it toward each new
    // state.value. Reading state.value here makes this scope recompose whenever that value
    // changes.
    val transitionHolder = updateTransition(state.value, label)
    // stateFactory is composable, so it runs on every recomposition to keep its own remember calls
    // in the same slots, even though its result is usually dropped.
    val createdState = stateFactory(transitionHolder)
    // Only the value built together with a new Transition is kept. Later results of stateFactory
    // are ignored while transitionHolder stays the same.
    val stateContent = remember(transitionHolder) { createdState }

    content(stateContent)
}

/**
 * Контейнер с контентной областью, получающей [Transition], целевым значением которого является
 * результат [getValue].
 *
 * Пример:
 * ```
 * UpdateTransitionContainer({ transitionAnimation.value }) { transition ->
 *     // Анимации запускаются при каждом изменении значения в [transitionAnimation]
 *
 *     val alpha by transition.animateFloat { value -> if (value) 1f else 0f }
 *     val size by transition.animateDp { value -> if (value) 16.dp else 8.dp }
 *
 *     ...
 * }
 * ```
 */
@Composable
public fun <T> UpdateTransitionContainer(
    getValue: () -> T,
    label: String? = null,
    content: @Composable() (Transition<T>) -> Unit,
): Unit = content(updateTransition(getValue(), label))

/**
 * Контейнер с контентной областью, получающей [Transition], целевым значением которого является
 * результат [getValue].
 *
 * Дополнительно состояние для [content] создается функцией [stateFactory] и запоминается
 * для каждого [Transition].
 *
 * Пример:
 * ```
 * UpdateTransitionContainer(
 *     getValue = {
 *         // Анимации запускаются при каждом изменении значения в [transitionAnimation]
 *
 *         transitionAnimation.value
 *     },
 *     stateFactory = { transition ->
 *         // [transition] - следит за значением из [getValue]
 *
 *         remember {
 *              FabExtendedState(
 *                  transitionState = transition,
 *              )
 *         }
 *     }
 * ) { fabState ->
 *     val alpha by fabState.alphaAnimation
 *     val width by fabState.maxWidth
 *
 *     ...
 * }
 * ```
 */
@Composable
public fun <T, R> UpdateTransitionContainer(
    getValue: () -> T,
    label: String? = null,
    stateFactory: @Composable() (Transition<T>) -> R,
    content: @Composable() (R) -> Unit,
) {
    // getValue() is called during composition, so any State it reads subscribes this scope, and a
    // change retargets the transition.
    val transitionHolder = updateTransition(getValue(), label)
    val createdState = stateFactory(transitionHolder)
    // Same keying as the State overload: the first result for each Transition wins.
    val stateContent = remember(transitionHolder) { createdState }

    content(stateContent)
}
