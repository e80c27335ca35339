/*
 * Follows the pager's current page and reports the item at each new page index to the delegate
 * through CurrentPageCollector. It suspends until the calling scope is cancelled.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.app.AppDefaults

suspend fun <T : Any> CoroutineScope.trackCurrentPage(
    pagerState: PagerState,
    delegate: StatefulPagerDelegate<T>,
    items: List<T>,
) {
    // Starts from an already cancelled job so the first emission has something to cancel
    val job = AppDefaults.canceledJob
    // Repeated reads of the same page are dropped, so the delegate is told about each change once.
    snapshotFlow(CurrentPageSource(pagerState))
        .distinctUntilChanged()
        .collect(
            CurrentPageCollector(
                job = job,
                scope = this,
                delegate = delegate,
                items = items,
            )
        )
}
