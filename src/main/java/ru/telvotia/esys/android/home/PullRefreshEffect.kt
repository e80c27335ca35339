package ru.telvotia.esys.android.home

import androidx.compose.runtime.MutableState
import app.holder2.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.app.AppDefaults
import x7.m0_2

// Resets the refreshing flag after a short delay once a refresh has started.
internal suspend fun CoroutineScope.pullRefreshEffect(
    readRefreshing: MutableState<Boolean>,
    writeRefreshing: MutableState<Boolean>
) {
    var job = AppDefaults.canceledJob
    m0_2.o0(f_2.R1(readRefreshing::value)).collect {
        // Any change cancels a pending reset, so turning refreshing off early or starting again
        // drops the old timer.
        job.cancel()
        // Only a true value schedules the reset.
        if (it) {
            job = launch {
                delay(AppConstants.UI_DELAY_MEDIUM)
                writeRefreshing.value = false
            }
        }
    }
}
