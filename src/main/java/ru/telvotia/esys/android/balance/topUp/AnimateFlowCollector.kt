/*
 * Turns each emitted value into a fresh job and cancels the previous one first, so only the latest
 * emission acts.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Suppress("FunctionName")
private fun <T> AnimateFlowCollector(
	scope: CoroutineScope,
	toAnimateState: MutableState<Boolean>,
	job: Ref.ObjectRef<Job>
) = FlowCollector<T> { data ->
	job.element.cancel(null)
	job.element = scope.launch {
		// A true value clears the flag after 400 ms, unless a newer emission cancels this job
		// before then.
		if (data as Boolean) {
			delay(400L)
			toAnimateState.value = false
		}
	}
}
