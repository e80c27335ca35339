/*
 * Shows a loading placeholder pager with the same modifier, padding, spacing and page width as the
 * account pager. The same shimmer content is drawn on every page. Unlike AccountPagerContent, it
 * always uses the fixed page width and shows no dot indicator.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.ignoreHorizontalParentPadding
import ru.telvotia.esys.android.common.material.CanvasContent

internal class ShimmerPagerContent(
    private val pagerState: PagerState,
    private val shimmerContent: CanvasContent,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // The page count comes from pagerState, and each page is maxWidth minus 32dp even when
        // there is only one page; for example, 360dp gives 328dp.
        HorizontalPager(
            state = pagerState,
            modifier = AppModifiers.maxWidth.ignoreHorizontalParentPadding(AppDimens.horizontalContentPadding),
            contentPadding = PaddingValues(horizontal = AppDimens.horizontalContentPadding),
            pageSize = PageSize.Fixed(
                scope.maxWidth - AppDimens.d32dp,
            ),
            pageSpacing = AppDimens.d12dp,
        ) {
            ShimmerPagerPage(shimmerContent).invoke(pagerScope = this, index = it)
        }
    }
}
