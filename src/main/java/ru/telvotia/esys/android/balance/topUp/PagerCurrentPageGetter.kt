/*
 * Wraps a PagerState as a () -> Int that returns its current page on every call.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.foundation.pager.PagerState

internal class PagerCurrentPageGetter(
    private val pagerState: PagerState,
) : () -> Int {

    override operator fun invoke(): Int = pagerState.currentPage
}
