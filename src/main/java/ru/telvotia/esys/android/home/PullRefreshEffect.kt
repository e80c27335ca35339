/*
 * Watches the refreshing flag and lowers it after a fixed delay. It is meant to run beside the
 * pull-refresh delegate, which raises the same flag on refresh.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.app.AppDefaults
import kotlinx.coroutines.flow.distinctUntilChanged

// Resets the refreshing flag after a short delay once a refresh has started.
internal suspend fun CoroutineScope.pullRefreshEffect(
    readRefreshing: MutableState<Boolean>,
    writeRefreshing: MutableState<Boolean>
) {
    // Starting with an already-cancelled job lets the first cancel call do nothing.
    var job = AppDefaults.canceledJob
    snapshotFlow(readRefreshing::value).distinctUntilChanged().collect {
        // Any change cancels a pending reset, so a reset fires only if the flag stays true for the
        // full delay.
        job.cancel()
        if (it) {
            job = launch {
                delay(AppConstants.UI_DELAY_MEDIUM)
                writeRefreshing.value = false
            }
        }
    }
}
