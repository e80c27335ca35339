/*
 * Reads the given list through snapshotFlow and lets ItemsScrollCollector scroll the pager to the
 * delegate's new item for each distinct list. It suspends for as long as the calling scope stays
 * active.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.app.AppDefaults

suspend fun <T : Any> CoroutineScope.observeItems(
    items: List<T>,
    delegate: StatefulPagerDelegate<T>,
    pagerState: PagerState,
    initialPageOffsetFraction: Float,
) {
    // Starts from an already cancelled job so the first emission has something to cancel
    val job = AppDefaults.canceledJob
    // The collector keeps its own job field, so this local is only its starting value.
    snapshotFlow(ItemsSource(items))
        .distinctUntilChanged()
        .collect(
            ItemsScrollCollector(
                job = job,
                scope = this,
                delegate = delegate,
                pagerState = pagerState,
                initialPageOffsetFraction = initialPageOffsetFraction,
            )
        )
}
