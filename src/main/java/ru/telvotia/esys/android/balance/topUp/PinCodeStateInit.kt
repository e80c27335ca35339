package ru.telvotia.esys.android.balance.topUp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.y3_2
import app.holder2.f_2

private object PinCodeStateInit : () -> MutableState<String> {
	/**
	 * The state starts from an empty string.
	 */
	override fun invoke(): MutableState<String> = f_2.k1(
		"",
		y3_2.a
	)
}
