/*
 * Watches the first delegate's current item and scrolls the pager to the matching position in the
 * second delegate's items, matching items by the second delegate's ids. Each distinct new item
 * cancels any unfinished scroll before starting another.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults

suspend fun <T : Any, Id : Any> CoroutineScope.observeCurrentItem(
    delegate: StatefulPagerDelegate<T, Id>,
    secondDelegate: StatefulPagerDelegate<T, Id>,
    pagerState: PagerState,
    initialPageOffsetFraction: Float,
) {
    // Starts from an already cancelled job so the first emission has something to cancel
    var job: Job = AppDefaults.canceledJob
    // distinctUntilChanged drops repeats, so reading the same item again does not restart the
    // scroll.
    snapshotFlow { delegate.currentItem }
        .distinctUntilChanged()
        .collect { item ->
            job.cancel()
            // A null item, or one not found (index -1), cancels the pending scroll and starts
            // nothing new.
            if (item != null) {
                val index = secondDelegate.items.indexOfFirst {
                    secondDelegate.getItemId(item) == secondDelegate.getItemId(it)
                }
                if (index != -1) {
                    job = launch() {
                        pagerState.scrollToPage(index, initialPageOffsetFraction)
                    }
                }
            }
        }
}
