package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.MutableState as n1_2

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import ru.telvotia.esys.android.common.app.AppConstants

/**
 * Cancels the pending job on each emission and, while refreshing, launches a job
 * that resets the refreshing state after a medium UI delay.
 * @property [job] holds the pending reset job.
 * @property [scope] use connection details scope.
 * @property [refreshing] use current refreshing state.
 */
class RefreshingCollector(
  private val job: Ref.ObjectRef<Job>,
  private val scope: CoroutineScope,
  private val refreshing: n1_2<Boolean>,
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    // Any pending reset is cancelled first, so only the latest true emission's timer can clear the
    // flag. A false emission only cancels.
    job.element.cancel()
    if (value) {
      job.element = scope.launch {
        delay(AppConstants.UI_DELAY_MEDIUM)
        // The flag stays true for at least UI_DELAY_MEDIUM after the last true emission.
        refreshing.value = false
      }
    }
  }
}
