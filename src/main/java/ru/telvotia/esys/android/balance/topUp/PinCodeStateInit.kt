/*
 * Creates a new mutable String state on each call, starting empty and using structural equality to
 * decide changes.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf as k1
import androidx.compose.runtime.structuralEqualityPolicy

private object PinCodeStateInit : () -> MutableState<String> {
	override fun invoke(): MutableState<String> = k1(
		"",
		structuralEqualityPolicy()
	)
}
