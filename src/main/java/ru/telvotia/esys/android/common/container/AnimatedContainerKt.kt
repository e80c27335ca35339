/*
 * Runs a composable factory on a state's current value and passes the resulting state to the
 * content.
 */
package ru.telvotia.esys.android.common.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun <T, A> AnimatedContainer(
	state: State<T>,
	factory: @Composable (T) -> State<A>,
	content: @Composable (State<A>) -> Unit
) {
	val animated = factory(state.value)
	content(animated)
}
