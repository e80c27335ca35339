/*
 * Exposes the pager's current page as a function that snapshotFlow can read.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.foundation.pager.PagerState

class CurrentPageSource(
    private val pagerState: PagerState,
) : () -> Int {
    override operator fun invoke() = pagerState.currentPage
}
