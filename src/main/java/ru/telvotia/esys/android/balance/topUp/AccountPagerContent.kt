/*
 * Renders a horizontally swipeable row of account cards, with a dot indicator underneath when
 * there is more than one account. One PagerState drives both the pager and the indicator, and the
 * indicator reads the current page through PagerCurrentPageGetter. Each page is drawn by
 * AccountPagerPage, which indexes items directly, so the state's page count must not exceed the
 * size of items.
 */
package ru.telvotia.esys.android.balance.topUp

import app.account.Account
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.ignoreHorizontalParentPadding
import ru.telvotia.esys.android.core.content.common.DotsIndicator

internal class AccountPagerContent(
    private val pagerState: PagerState,
    private val items: List<Account>,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            HorizontalPager(
                state = pagerState,
                modifier = AppModifiers.maxWidth.ignoreHorizontalParentPadding(AppDimens.horizontalContentPadding),
                contentPadding = PaddingValues(horizontal = AppDimens.horizontalContentPadding),
                pageSize = if (pagerState.pageCount > 1) {
                    // With several pages, each page is the box's maxWidth minus 32dp; for example,
                    // a 360dp-wide box gives 328dp pages.
                    PageSize.Fixed(
                        scope.maxWidth - AppDimens.d32dp,
                    )
                } else {
                    // A single page takes the full pager width.
                    PageSize.Fill
                },
                pageSpacing = AppDimens.d12dp,
            ) {
                // The pager supplies the page index, which AccountPagerPage uses to look up its
                // account in items.
                AccountPagerPage(items).invoke(pagerScope = this, index = it)
            }

            // Dots appear only for two or more accounts, which matches the case where pages use
            // the fixed width.
            if (items.count() > 1) {
                // Keying remember on pagerState keeps one getter per state, so the indicator
                // receives a stable function that reads currentPage whenever it is called.
                DotsIndicator(
                    AppModifiers.paddingAll8dp,
                    items.count(),
                    remember(pagerState) { PagerCurrentPageGetter(pagerState) },
                )
            }
        }
    }
}
