/*
 * Builds a collector that, for each emitted account, cancels the previous job and raises the
 * animate flag. If the account has a recommended payment, it also fills the pin-code keyboard with
 * that payment.
 */
package ru.telvotia.esys.android.balance.topUp

import app.account.Account
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.core.pinCode.PinCodeKeyboardDelegate
import ru.telvotia.esys.android.core.utils.roundToString

@Suppress("FunctionName")
private fun <T> PinCodeFlowCollector(
	scope: CoroutineScope,
	toAnimateState: MutableState<Boolean>,
	pinCodeDelegate: PinCodeKeyboardDelegate,
	job: Ref.ObjectRef<Job>
) = FlowCollector<T> {
	job.element.cancel(null)
	job.element = scope.launch {
		val account = it as Account
		toAnimateState.value = true
		account.recommendedPayment?.apply {
			// Only the digit characters of the zero-decimal string are passed on, which drops any
			// separators or minus sign.
			pinCodeDelegate.onSetText(
				payment.roundToString(0)
					.filter { it.isDigit() }
			)
		}
	}
}
