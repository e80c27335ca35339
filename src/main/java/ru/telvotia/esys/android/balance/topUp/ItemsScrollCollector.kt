/*
 * For each emitted items list, cancels the previous job and starts a new coroutine. That coroutine
 * scrolls the pager to the first item whose id equals the delegate's newItemId, then clears the
 * delegate's current item.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class ItemsScrollCollector<T : Any>(
    private var job: Job,
    private val scope: CoroutineScope,
    private val delegate: StatefulPagerDelegate<T>,
    private val pagerState: PagerState,
    private val initialPageOffsetFraction: Float,
) : FlowCollector<List<T>?> {
    override suspend fun emit(value: List<T>?) {
        job.cancel()
        // A null list only cancels the old job and starts nothing.
        if (value != null) {
            job = scope.launch() {
                val index = value.indexOfFirst {
                    delegate.getItemId(it) == delegate.newItemId
                }
                // An index of -1 means no match, so the pager stays put, but the current item is
                // still cleared below.
                if (index != -1) {
                    pagerState.scrollToPage(index, initialPageOffsetFraction)
                }
                delegate.setCurrentItem(null)
            }
        }
    }
}
