/*
 * Function object that exposes the animate flag's current value, read anew on every invocation.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.runtime.MutableState

private class ToAnimateStateProvider(private val toAnimateState: MutableState<Boolean>) : () -> Boolean {
	override fun invoke(): Boolean = toAnimateState.value as Boolean
}
